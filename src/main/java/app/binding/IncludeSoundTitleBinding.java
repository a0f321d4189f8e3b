/*
 * Adds nothing to TitleBarBaseBinding: its constructor hands the same four title views to the
 * superclass unchanged.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The binding of include_sound_title, under the name the layouts that include it use. */
public abstract class IncludeSoundTitleBinding extends TitleBarBaseBinding {
    /**
     * titleText and operationText are both AppCompatTextView, so their order must match
     * TitleBarBaseBinding's constructor exactly.
     */
    public IncludeSoundTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, AppCompatImageView backIcon, AppCompatTextView titleText,
            AppCompatTextView operationText) {
        super(_bindingComponent, _root, _localFieldCount, container, backIcon, titleText, operationText);
    }
}
