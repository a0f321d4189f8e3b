package app.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.devicemeta.AndroidIdProvider;
import app.settings.DeviceSettings;
import app.util.Md5Hasher;

/**
 * Collects device-level identifiers from telephony and app-cache sources.
 *
 * <p>This compact provider pulls carrier information, mobile network codes, and the persisted
 * {@code clientudid}/{@code openudid} values used across the tracker.</p>
 */
public class DeviceIdCollector extends DataProvider {
    /** Application context used to access telephony services. */
    public final Context context;
    /** Parameter holder that provides the identifier store. */
    public final JsonParamsSink sink;
    /** Runtime device configuration. */
    public final DeviceConfig config;

    /**
     * Creates a collector for telephony-related and persisted device identifiers.
     *
     * @param context      application context used by telephony APIs
     * @param deviceConfig configuration wrapper that exposes device settings
     * @param sink         parameter holder that provides the identifier store
     */
    public DeviceIdCollector(Context context, DeviceConfig deviceConfig, JsonParamsSink sink) {
        super(false, false);
        this.context = context;
        this.sink = sink;
        this.config = deviceConfig;
    }

    /**
     * Collects network operator details and stored device identifiers for the payload.
     *
     * @param data JSON object that will be augmented with the generated fields
     * @return always {@code true}
     * @throws JSONException reserved for JSON writer failures across collectors
     */
    @Override
    public boolean collect(JSONObject data) throws JSONException {
        DeviceSettings settings = this.config.settings;

        // Carrier network name reported by Android.
        TelephonyManager systemService = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        String operatorName;
        if (systemService != null) {
            operatorName = systemService.getNetworkOperatorName();
        } else {
            operatorName = null;
        }
        // A key is written only when the value has text, so a missing telephony service or a blank
        // name leaves the field out of the payload entirely.
        if (StringUtils.hasText(operatorName)) {
            JsonParamsSink.put(data, "carrier", operatorName);
        }

        // Numeric MCC/MNC string for the active carrier.
        TelephonyManager operatorService = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator;
        if (operatorService != null) {
            operator = operatorService.getNetworkOperator();
        } else {
            operator = null;
        }
        if (StringUtils.hasText(operator)) {
            JsonParamsSink.put(data, "mcc_mnc", operator);
        }

        // clientudid: cached statically, else read from or generated into shared preferences.
        UdidProvider provider = (UdidProvider) this.sink.idProvider;
        Objects.requireNonNull(provider);
        String clientUdid;
        // A non-empty static value wins for the rest of the process and already carries the
        // suffix, so it is returned without touching preferences.
        if (!TextUtils.isEmpty(UdidProvider.clientUdid)) {
            clientUdid = UdidProvider.clientUdid;
        } else {
            try {
                SharedPreferences preferences = SystemUtils.getSharedPreferences(provider.context, "snssdk_openudid", 0);
                clientUdid = preferences.getString("clientudid", null);
                // A stored value that fails isValidId is replaced by a fresh random UUID, and
                // apply() writes it back to preferences asynchronously.
                if (!StringUtils.isValidId(clientUdid)) {
                    clientUdid = UUID.randomUUID().toString();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("clientudid", clientUdid);
                    editor.apply();
                } else {
                    IdStorage storage = provider.backupStore;
                    storage.load(clientUdid, null, new StorageSyncCallback(storage));
                }
                if (!TextUtils.isEmpty(clientUdid)) {
                    // The suffix is added after storage, so preferences keep the bare id while the
                    // cache and payload get id plus suffix.
                    clientUdid = clientUdid + provider.suffix;
                }
                UdidProvider.clientUdid = clientUdid;
            } catch (Throwable e) {
                Logger.error(e);
                clientUdid = "";
            }
        }
        JsonParamsSink.put(data, "clientudid", clientUdid);

        // openudid: cached statically, else derived from the android id or a stored random value.
        UdidProvider openUdidProvider = (UdidProvider) this.sink.idProvider;
        Objects.requireNonNull(openUdidProvider);
        String openUdid;
        if (!TextUtils.isEmpty(UdidProvider.openUdid)) {
            openUdid = UdidProvider.openUdid;
        } else {
            DeviceSettings providerSettings = openUdidProvider.config.settings;
            Context providerContext = openUdidProvider.context;
            try {
                openUdid = SystemUtils.apiCache(providerContext).getOrLoad("Secure.getString_android_id", new AndroidIdProvider(providerContext));
            } catch (Throwable e) {
                Logger.error(e);
                openUdid = null;
            }
            try {
                // The android id is used only when it passes isValidId and differs from this
                // literal; any other value falls back to the stored random id.
                if (StringUtils.isValidId(openUdid) && !"9774d56d682e549c".equals(openUdid)) {
                    openUdid = openUdidProvider.primaryStore.sync(null, openUdid);
                } else {
                    SharedPreferences preferences = SystemUtils.getSharedPreferences(openUdidProvider.context, "snssdk_openudid", 0);
                    String string = preferences.getString("openudid", null);
                    if (!StringUtils.isValidId(string)) {
                        SecureRandom random = new SecureRandom();
                        String generated = new BigInteger(80, random).toString(16);
                        if (generated.charAt(0) == '-') {
                            generated = generated.substring(1);
                        }
                        // Left-pad with 'F' to at least 13 characters.
                        int padding = 13 - generated.length();
                        if (padding > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (; padding > 0; padding--) {
                                builder.append('F');
                            }
                            generated = builder.append(generated).toString();
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("openudid", generated);
                        editor.apply();
                        openUdid = generated;
                    } else {
                        openUdidProvider.backupStore.sync(string, null);
                        openUdid = string;
                    }
                }
            } catch (Throwable e) {
                // An error keeps whatever openUdid held at that point, which can be the unsynced
                // android id or null.
                Logger.error(e);
            }
            if (!TextUtils.isEmpty(openUdid)) {
                // Only a non-empty value goes through Md5Hasher with the suffix; null or empty
                // passes through unchanged.
                openUdid = Md5Hasher.builderOf(openUdid).append(openUdidProvider.suffix).toString();
            }
            // Only a non-empty result is cached, so a failed lookup is retried on the next collect
            // while null or empty still reaches the payload.
            if (!TextUtils.isEmpty(openUdid)) {
                UdidProvider.openUdid = openUdid;
            }
        }
        JsonParamsSink.put(data, "openudid", openUdid);
        return true;
    }
}
