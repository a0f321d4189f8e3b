/*
 * Callback given a view, its insets and an InitialPadding, returning insets.
 */
package app.insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
    WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets, InitialPadding initialPadding);
}
