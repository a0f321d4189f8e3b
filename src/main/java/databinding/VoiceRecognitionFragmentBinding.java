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
 * Search form binding with two input fields, two labels and six hot-search entries. Clicks are
 * forwarded through clickListener.
 */
public abstract class VoiceRecognitionFragmentBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCharacterName;
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subTitleView;
    @NonNull
    public final TextView firstTagView;
    @NonNull
    public final TextView secondTagView;
    @NonNull
    public final TextView thirdTagView;
    @NonNull
    public final TextView fourthTagView;
    @NonNull
    public final TextView fifthTagView;
    @NonNull
    public final TextView tvHotSearch6;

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
            ConstraintLayout constraintLayout8,
            ConstraintLayout constraintLayout9,
            EditText etCharacterName,
            EditText etUserName,
            TextView textView3,
            TextView textView4,
            TextView tvHotSearch1,
            TextView tvHotSearch2,
            TextView tvHotSearch3,
            TextView tvHotSearch4,
            TextView tvHotSearch5,
            TextView tvHotSearch6
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etCharacterName = etCharacterName;
        this.etUserName = etUserName;
        this.titleView = textView3;
        this.subTitleView = textView4;
        this.firstTagView = tvHotSearch1;
        this.secondTagView = tvHotSearch2;
        this.thirdTagView = tvHotSearch3;
        this.fourthTagView = tvHotSearch4;
        this.fifthTagView = tvHotSearch5;
        this.tvHotSearch6 = tvHotSearch6;
    }

    /**
     * Implementations store the listener and schedule a rebind. Null is accepted.
     */

    public abstract void setClickListener(@Nullable NoRepeatClickListener clickListener);

    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }
}
