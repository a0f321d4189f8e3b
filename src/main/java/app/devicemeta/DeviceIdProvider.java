/*
 * Returns the TelephonyManager device id when Md5Hasher.hasPhoneStatePermission accepts the
 * context, and null otherwise.
 */
package app.devicemeta;

import app.event.DeviceMeta;
import app.event.ErrorLogger;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.util.Md5Hasher;

public final class DeviceIdProvider implements DeviceMeta.IdSource {
    public final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String fetch() {
        if (Md5Hasher.hasPhoneStatePermission(context)) {
            ErrorLogger.info("[DeviceMeta&READ_PHONE_STATE] Try to get device id.");
            // Any Throwable from the service lookup or getDeviceId is logged and swallowed, so the
            // method falls through to null instead of propagating.
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return tm.getDeviceId();
            } catch (Throwable e) {
                ErrorLogger.error(e);
            }
        }
        return null;
    }
}
