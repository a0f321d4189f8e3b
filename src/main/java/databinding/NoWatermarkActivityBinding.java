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
 * Abstract base for the sound detail layout, holding the edit input, labels, video view and
 * included title.
 */
public abstract class NoWatermarkActivityBinding extends ViewDataBinding {

    @Bindable
    protected com.oxgrass.arch.utils.NoRepeatClickListener mClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText editInput;
    @NonNull
    public final LinearLayoutCompat linearContainer;
    @NonNull
    public final IncludeSoundTitleBinding titleBinding;
    @NonNull
    public final AppCompatTextView labelViewA;
    @NonNull
    public final AppCompatTextView labelViewB;
    @NonNull
    public final AppCompatTextView labelViewC;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final AppCompatTextView labelViewE;
    @NonNull
    public final AppCompatTextView labelViewF;
    @NonNull
    public final SampleCoverVideo videoView;

    /**
     * Views are matched by position, so this parameter order must stay in step with the subclass's
     * super call. Swapping two views of the same type would still compile.
     */
    public NoWatermarkActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout rootLayout, @NonNull AppCompatEditText editInput
        , @NonNull LinearLayoutCompat linearContainer, @NonNull IncludeSoundTitleBinding titleBinding
        , @NonNull View scrollView, @NonNull AppCompatTextView labelViewA, @NonNull AppCompatTextView labelViewB
        , @NonNull AppCompatTextView labelViewC, @NonNull TextView labelText, @NonNull AppCompatTextView labelViewD
        , @NonNull AppCompatTextView labelViewE, @NonNull AppCompatTextView labelViewF
        , @NonNull SampleCoverVideo videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.editInput = editInput;
        this.linearContainer = linearContainer;
        this.titleBinding = titleBinding;
        this.labelViewA = labelViewA;
        this.labelViewB = labelViewB;
        this.labelViewC = labelViewC;
        this.labelText = labelText;
        this.labelViewE = labelViewE;
        this.labelViewF = labelViewF;
        this.videoView = videoView;
    }

    public abstract void setClickListener(@Nullable com.oxgrass.arch.utils.NoRepeatClickListener clickListener);

    public com.oxgrass.arch.utils.NoRepeatClickListener getClickListener() {
        return mClickListener;
    }

}
