package app.insets;

import android.view.View;

import androidx.annotation.NonNull;

import o0.k_2;
import o0.z_2;

public final class InsetsDispatcher implements k_2 {
    public final InitialPadding initialPadding;
    public final InsetsListener handler;

    public InsetsDispatcher(InsetsListener handler, InitialPadding initialPadding) {
        this.handler = handler;
        this.initialPadding = initialPadding;
    }

    @Override
    public z_2 a(@NonNull View v, @NonNull z_2 insets) {
        // Each call builds a new InitialPadding from the stored one rather than handing over the
        // stored instance.
        return handler.applyInsets(v, insets, new InitialPadding(initialPadding));
    }
}
