/*
 * Adapts the AndroidX insets callback to an InsetsListener, handing the handler the view, the
 * insets and a new InitialPadding constructed from the stored one on every dispatch.
 */
package app.insets;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsDispatcher implements OnApplyWindowInsetsListener {
    public final InitialPadding initialPadding;
    public final InsetsListener handler;

    public InsetsDispatcher(InsetsListener handler, InitialPadding initialPadding) {
        this.handler = handler;
        this.initialPadding = initialPadding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        // The handler's returned insets become this dispatch's result.
        return handler.applyInsets(v, insets, new InitialPadding(initialPadding));
    }
}
