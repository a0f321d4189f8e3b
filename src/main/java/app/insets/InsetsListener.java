package app.insets;

import android.view.View;

import o0.z_2;

/**
 * Receives a view, its insets and an initial padding, and returns the insets to pass on.
 */
public interface InsetsListener {
    z_2 applyInsets(View v, z_2 insets, InitialPadding initialPadding);
}
