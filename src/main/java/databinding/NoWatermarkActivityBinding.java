/*
 * Declares the views of a layout built around a text input, several clickable texts, a video view
 * and the title include, plus one click listener variable. Applying the listener is left to the
 * subclass. The constructor stores each view it receives in a final field. setClickListener is
 * abstract so the subclass can mark the listener dirty and schedule a rebind, while
 * getClickListener reads the same mClickListener field that the subclass writes.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.SampleCoverVideo;

/**
 * Abstract base for the watermark removal layout, holding the link input, its buttons, the video
 * view and the included title.
 */
public abstract class NoWatermarkActivityBinding extends ViewDataBinding {

    /**
     * The subclass's setClickListener writes this listener, and its callbacks read it at click
     * time.
     */
    @Bindable
    protected com.oxgrass.arch.utils.NoRepeatClickListener mClickListener;
    @NonNull
    public final ConstraintLayout videoLayout;
    @NonNull
    public final AppCompatEditText editInput;
    @NonNull
    public final LinearLayoutCompat linearContainer;
    @NonNull
    public final IncludeSoundTitleBinding titleBinding;
    @NonNull
    public final AppCompatTextView pasteButton;
    @NonNull
    public final AppCompatTextView parseButton;
    @NonNull
    public final AppCompatTextView saveVideoButton;
    @NonNull
    public final TextView helpButton;
    @NonNull
    public final AppCompatTextView copyButton;
    @NonNull
    public final AppCompatTextView videoTitleText;
    @NonNull
    public final SampleCoverVideo videoView;

    /**
     * Views are matched by position, so this parameter order must stay in step with the subclass's
     * super call. Swapping two views of the same type would still compile.
     */
    public NoWatermarkActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout videoLayout, @NonNull AppCompatEditText editInput
        , @NonNull LinearLayoutCompat linearContainer, @NonNull IncludeSoundTitleBinding titleBinding
        , @NonNull View scrollView, @NonNull AppCompatTextView pasteButton, @NonNull AppCompatTextView parseButton
        , @NonNull AppCompatTextView saveVideoButton, @NonNull TextView helpButton, @NonNull AppCompatTextView tipsText
        , @NonNull AppCompatTextView copyButton, @NonNull AppCompatTextView videoTitleText
        , @NonNull SampleCoverVideo videoView) {
        // scrollView and tipsText are accepted but not stored, so only the other eleven views are
        // reachable as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoLayout = videoLayout;
        this.editInput = editInput;
        this.linearContainer = linearContainer;
        this.titleBinding = titleBinding;
        this.pasteButton = pasteButton;
        this.parseButton = parseButton;
        this.saveVideoButton = saveVideoButton;
        this.helpButton = helpButton;
        this.copyButton = copyButton;
        this.videoTitleText = videoTitleText;
        this.videoView = videoView;
    }

    /**
     * Implementations store the listener and request a rebind. A null listener is accepted, and in
     * the shown subclass it turns clicks into no-ops.
     */
    public abstract void setClickListener(@Nullable com.oxgrass.arch.utils.NoRepeatClickListener clickListener);

    public com.oxgrass.arch.utils.NoRepeatClickListener getClickListener() {
        return mClickListener;
    }

}
