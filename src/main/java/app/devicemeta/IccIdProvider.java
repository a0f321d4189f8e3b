/*
 * Collects the ICC id of each active subscription and returns them as one comma-separated string.
 * It returns null when the phone-state check fails, no subscription is active, or the list call
 * throws.
 */
package app.devicemeta;

import app.event.DeviceMeta;
import app.event.ErrorLogger;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import app.util.Md5Hasher;

import java.util.List;

public final class IccIdProvider implements DeviceMeta.IdSource {
    public final Context context;

    public IccIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String fetch() {
        String[] iccIds = null;
        try {
            if (Md5Hasher.hasPhoneStatePermission(context)) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);

                ErrorLogger.info("[DeviceMeta&READ_PHONE_STATE] Try to get active subscription info list.");
                List<SubscriptionInfo> infos;
                try {
                    infos = subscriptionManager.getActiveSubscriptionInfoList();
                    // A null or empty list returns null at once, before any array is made.
                    if (infos == null || infos.isEmpty()) {
                        return null;
                    }
                    // There is one slot per subscription, in list order; two active SIMs give
                    // "idA,idB".
                    iccIds = new String[infos.size()];
                    for (int i = 0; i < infos.size(); ++ i) {
                        iccIds[i] = infos.get(i).getIccId();
                    }
                } catch (Throwable e) {
                    ErrorLogger.error(e);
                }
            }
        } catch (Throwable e) {
            ErrorLogger.error(e);
        }
        return iccIds != null ? TextUtils.join(",", iccIds) : null;
    }
}
