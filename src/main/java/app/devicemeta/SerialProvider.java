/*
 * Returns Build.getSerial() only when both the device API level and the app's target SDK are at
 * least 26 and the phone-state check passes. Every other path returns an empty string, not null.
 */
package app.devicemeta;

import app.event.DeviceMeta;
import app.event.ErrorLogger;

import android.content.Context;
import android.os.Build;

import app.util.Md5Hasher;

public final class SerialProvider implements DeviceMeta.IdSource {
    public final Context context;

    public SerialProvider(Context context) {
        this.context = context;
    }

    @Override
    public String fetch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
                if (Md5Hasher.hasPhoneStatePermission(context)) {
                    ErrorLogger.info("[DeviceMeta&READ_PHONE_STATE] Try to get build serial.");
                    // Not wrapped in a try, so any exception from getSerial reaches the caller.
                    return Build.getSerial();
                }
            }
        }
        return "";
    }
}
