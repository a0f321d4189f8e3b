/*
 * Declares the view fields and the bindable click listener for a page with a video view, an
 * included title binding and old and new text values. A concrete subclass maps the inflated views,
 * fills these fields through the constructor and implements setClickListener. The getter here only
 * returns what that setter stored.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.SampleCoverVideo;
import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Detail page binding with a video view, an included title and text views. Clicks are forwarded
 * through clickListener.
 */
public abstract class Md5ModifyActivityBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout videoLayout;
    @NonNull
    public final SampleCoverVideo videoView;
    @NonNull
    public final IncludeSoundTitleBinding includedBinding;
    @NonNull
    public final TextView chooseVideoButton;
    @NonNull
    public final TextView newMd5Text;
    @NonNull
    public final TextView oldMd5Text;
    @NonNull
    public final TextView modifyButton;

    /**
     * Written only by the subclass setter and read back by getClickListener. It stays null until a
     * listener is set.
     */
    @Bindable
    protected NoRepeatClickListener mClickListener;

    /**
     * Only the seven views with matching fields are stored. Of the parameters, newMd5Layout,
     * oldMd5Layout, topView, newMd5KeyText and oldMd5KeyText are accepted but not kept.
     */
    public Md5ModifyActivityBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout videoLayout,
            SampleCoverVideo videoView,
            LinearLayoutCompat newMd5Layout,
            LinearLayoutCompat oldMd5Layout,
            IncludeSoundTitleBinding includedBinding,
            View topView,
            TextView chooseVideoButton,
            TextView newMd5Text,
            TextView newMd5KeyText,
            TextView oldMd5Text,
            TextView oldMd5KeyText,
            TextView modifyButton
    ) {
        // The superclass gets the component, root and local field count first. The fields below
        // are final, so each must be assigned here and nowhere else.
        super(bindingComponent, root, localFieldCount);
        this.videoLayout = videoLayout;
        this.videoView = videoView;
        this.includedBinding = includedBinding;
        this.chooseVideoButton = chooseVideoButton;
        this.newMd5Text = newMd5Text;
        this.oldMd5Text = oldMd5Text;
        this.modifyButton = modifyButton;
    }

    /**
     * Implementations store the listener and schedule a rebind. Null is accepted.
     */

    public abstract void setClickListener(@Nullable NoRepeatClickListener clickListener);

    /**
     * Returns null when no listener has been set, or when null was passed to the setter.
     */
    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }
}
