/*
 * Attach listener that, on attach, unregisters itself and asks the view to request window insets.
 */
package app.insets;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;

public final class AttachInsetsRequester implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(@NonNull View v) {
        // Removing itself first limits each registration to one insets request.
        v.removeOnAttachStateChangeListener(this);
        v.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull View v) {
        // no-op
    }
}
