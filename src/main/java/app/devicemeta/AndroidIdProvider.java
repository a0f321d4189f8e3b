/*
 * Reads ANDROID_ID from Settings.Secure through the stored context's content resolver, logging the
 * attempt first.
 */
package app.devicemeta;

import app.event.DeviceMeta;
import app.event.ErrorLogger;

import android.content.Context;
import android.provider.Settings;

public final class AndroidIdProvider implements DeviceMeta.IdSource {
    public final Context context;

    public AndroidIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String fetch() {
        ErrorLogger.info("[DeviceMeta] Try to get android id by secure.getString.");
        // Nothing guards this call, so a null result or any exception goes straight to the caller.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
