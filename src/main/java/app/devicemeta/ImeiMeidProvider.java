/*
 * On API 26 and above, when the phone-state check passes, puts a Md5Hasher.simEntry for the MEID
 * and the IMEI of each slot into a JSON array and returns its text. Below API 26, or when the
 * check fails, it returns null.
 */
package app.devicemeta;

import app.event.DeviceMeta;
import app.event.ErrorLogger;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import app.util.Md5Hasher;

import org.json.JSONArray;

public final class ImeiMeidProvider implements DeviceMeta.IdSource {
    public final Context context;

    public ImeiMeidProvider(Context context) {
        this.context = context;
    }

    @Override
    public String fetch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Md5Hasher.hasPhoneStatePermission(context)) {
                ErrorLogger.info("[DeviceMeta&READ_PHONE_STATE] Try to get imei and meid info.");
                // The number of active subscriptions is used as the slot bound, so two active SIMs
                // mean slots 0 and 1 are queried.
                int slotCount = SubscriptionManager.from(context).getActiveSubscriptionInfoCount();
                JSONArray array = new JSONArray();
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                for (int i = 0; i < slotCount; ++ i) {
                    try {
                        // The MEID is caught on its own so the IMEI for the same slot is still
                        // tried. An IMEI failure drops only that slot's IMEI entry.
                        try {
                            String meid = tm.getMeid(i);
                            array.put(Md5Hasher.simEntry(meid, i, "meid"));
                        } catch (Throwable e) {
                            // ignore
                        }

                        String imei = tm.getImei(i);
                        array.put(Md5Hasher.simEntry(imei, i, "imei"));
                    } catch (Throwable e) {
                        // ignore
                    }
                }
                // With no active subscription the loop does not run, and the result is "[]" rather
                // than null.
                return array.toString();
            }
        }
        return null;
    }
}
