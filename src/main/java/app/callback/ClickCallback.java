/*
 * Subclasses callback.ClickCallback without adding state; its Listener turns the inherited onClick
 * into onClickInternal.
 */
package app.callback;

import android.view.View;

/** callback.ClickCallback for a listener that takes its clicks as onClickInternal. */
public class ClickCallback extends callback.ClickCallback {
    public ClickCallback(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Listener extends callback.ClickCallback.Listener {
        void onClickInternal(int viewId, View sourceView);

        /**
         * Forwards both arguments unchanged, with the source id arriving as viewId; an implementer
         * that overrides onClick instead bypasses onClickInternal.
         */
        @Override
        default void onClick(int sourceId, View callbackArg_0) {
            onClickInternal(sourceId, callbackArg_0);
        }
    }
}
