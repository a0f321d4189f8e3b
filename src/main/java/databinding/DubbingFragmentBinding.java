/*
 * Abstract data-binding holder that keeps direct references to the views of one inflated layout,
 * plus two bindable variables, a click listener and a dubber bean. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding, then stores each view in
 * a final field so callers reach views without lookups. The two variables are read through plain
 * getters, while their setters are abstract and left to a subclass.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubberDetailsBean;
import com.oxgrass.arch.utils.NoRepeatClickListener;

/** The dubbing page: the dubber, the text to dub, its tools and the player of the result. */
public abstract class DubbingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAudioController;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvProgressTime;

    @NonNull
    public final EditText etDubbingContent;

    @NonNull
    public final TextView tvWordCount;

    @NonNull
    public final TextView tvBgmTitle;

    @NonNull
    public final RecyclerView rvEmotions;

    @NonNull
    public final TextView tvDubbingSetup;

    @NonNull
    public final TextView tvDubbingTemplate;

    @NonNull
    public final TextView tvImportTxt;

    @NonNull
    public final TextView tvClearTxt;

    @NonNull
    public final TextView tvEditDubber;

    @NonNull
    public final TextView tvInsertTime;

    @NonNull
    public final TextView generateTip;

    @NonNull
    public final TextView generateButton;

    @NonNull
    public final TextView tvSaveDubbing;

    @NonNull
    public final LinearLayout playerLayout;

    @NonNull
    public final LinearLayout playerControls;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @Bindable
    protected NoRepeatClickListener mFragment;

    /**
     * Like mFragment, this starts as null and is returned unchanged by getDubber, so the getter
     * only reflects a value once something assigns the field.
     */
    @Bindable
    protected DubberDetailsBean mDubber;

    protected DubbingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAudioController,
            SeekBar seekBar,
            TextView tvProgressTime,
            EditText etDubbingContent,
            TextView tvWordCount,
            TextView tvBgmTitle,
            RecyclerView rvEmotions,
            TextView tvDubbingSetup,
            TextView tvDubbingTemplate,
            TextView tvImportTxt,
            TextView tvClearTxt,
            TextView tvEditDubber,
            TextView tvInsertTime,
            TextView generateTip,
            TextView generateButton,
            TextView tvSaveDubbing,
            LinearLayout playerLayout,
            LinearLayout playerControls,
            RoundedImageView avatarImage,
            TextView nameText) {
        // Java requires the superclass call first; the three framework arguments are forwarded
        // unchanged, and the view fields are only filled afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudioController = ivAudioController;
        this.seekBar = seekBar;
        this.tvProgressTime = tvProgressTime;
        this.etDubbingContent = etDubbingContent;
        this.tvWordCount = tvWordCount;
        this.tvBgmTitle = tvBgmTitle;
        this.rvEmotions = rvEmotions;
        this.tvDubbingSetup = tvDubbingSetup;
        this.tvDubbingTemplate = tvDubbingTemplate;
        this.tvImportTxt = tvImportTxt;
        this.tvClearTxt = tvClearTxt;
        this.tvEditDubber = tvEditDubber;
        this.tvInsertTime = tvInsertTime;
        this.generateTip = generateTip;
        this.generateButton = generateButton;
        this.tvSaveDubbing = tvSaveDubbing;
        this.playerLayout = playerLayout;
        this.playerControls = playerControls;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Nullable
    public NoRepeatClickListener getFragment() {
        return mFragment;
    }

    /**
     * Abstract, so what storing the listener and refreshing the layout involve depends entirely on
     * the subclass; getFragment only sees the value if that implementation writes mFragment.
     */
    public abstract void setFragment(@Nullable NoRepeatClickListener fragment);

    @Nullable
    public DubberDetailsBean getDubber() {
        return mDubber;
    }

    /**
     * As with setFragment, getDubber returns whatever the subclass's implementation leaves in
     * mDubber.
     */
    public abstract void setDubber(@Nullable DubberDetailsBean dubber);
}
