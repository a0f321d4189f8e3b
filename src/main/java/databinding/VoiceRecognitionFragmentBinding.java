/*
 * Declares the recognition page's views: two edit fields, the result length text, the video, audio
 * and picture tabs, and the paste, choose-file, copy and start buttons. It also holds the bindable
 * click listener that a subclass sets through setClickListener. The two container layouts are
 * accepted by the constructor but not stored.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Recognition page binding: the link or file field, the result field with its length, the video,
 * audio and picture switch, and the paste, choose-file, copy and start buttons. Clicks are
 * forwarded through clickListener.
 */
public abstract class VoiceRecognitionFragmentBinding extends ViewDataBinding {

    @NonNull
    public final EditText etText;
    @NonNull
    public final EditText etVideoUrl;
    @NonNull
    public final TextView pictureTab;
    @NonNull
    public final TextView audioTab;
    @NonNull
    public final TextView chooseFileButton;
    @NonNull
    public final TextView startButton;
    @NonNull
    public final TextView videoTab;
    @NonNull
    public final TextView pasteButton;
    @NonNull
    public final TextView copyButton;
    @NonNull
    public final TextView tvTextNum;

    /**
     * Set only by the subclass's setClickListener and returned by getClickListener. While it is
     * null, clicks routed through it are dropped.
     */
    @Bindable
    protected NoRepeatClickListener mClickListener;

    /**
     * The two ConstraintLayout parameters are accepted but not stored. Only the edits and text
     * views become fields.
     */
    public VoiceRecognitionFragmentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout clContent,
            ConstraintLayout clFile,
            EditText etText,
            EditText etVideoUrl,
            TextView pictureTab,
            TextView audioTab,
            TextView chooseFileButton,
            TextView startButton,
            TextView videoTab,
            TextView pasteButton,
            TextView copyButton,
            TextView tvTextNum
    ) {
        // Only the edit and text views are assigned after the super call. clContent and clFile are
        // not stored.
        super(bindingComponent, root, localFieldCount);
        this.etText = etText;
        this.etVideoUrl = etVideoUrl;
        this.pictureTab = pictureTab;
        this.audioTab = audioTab;
        this.chooseFileButton = chooseFileButton;
        this.startButton = startButton;
        this.videoTab = videoTab;
        this.pasteButton = pasteButton;
        this.copyButton = copyButton;
        this.tvTextNum = tvTextNum;
    }

    /**
     * Implementations store the listener and schedule a rebind. Null is accepted.
     */

    public abstract void setClickListener(@Nullable NoRepeatClickListener clickListener);

    /**
     * Returns null until a listener has been set.
     */
    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }
}
