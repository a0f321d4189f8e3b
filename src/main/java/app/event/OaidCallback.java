package app.event;

import java.util.Map;

/**
 * {@link OaidListener} implementation that bridges OAID provider events back to the tracker. The
 * callback uses the {@link OaidHost} instance to dispatch new OAID values to its handler.
 */
public class OaidCallback implements OaidListener {

    /**
     * Reference to the OAID host that owns the parameters and handler.
     */
    public OaidHost manager;

    /**
     * Called by OAID providers when a new device OAID is returned. If the header already has an OAID
     * stored, the method is a no-op; otherwise it forwards the values through the host's handler.
     *
     * @param hash OAID values returned by the provider, may be null
     */
    @Override
    public void onOaid(Map<String, String> hash) {
        // Once the header holds an "oaid" object, later provider results are dropped, so the first
        // stored value stays.
        if (manager.deviceParams.getHeader().optJSONObject("oaid") != null) {
            return;
        }
        if (hash != null) {
            // A null map sends nothing; otherwise the map travels as the message object with code
            // 17.
            manager.handler.obtainMessage(17, hash).sendToTarget();
        }
    }
}
