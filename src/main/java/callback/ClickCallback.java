/*
 * Turns a view click into a call on a shared Listener that carries the int source id fixed at
 * construction, so one Listener serves many views and tells them apart by that id.
 */
package callback;

import android.view.View;

/**
 * A binding's click callback: each clickable view gets one with its own source id, and a click
 * is handed to the binding's Listener with that id.
 */
public class ClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
