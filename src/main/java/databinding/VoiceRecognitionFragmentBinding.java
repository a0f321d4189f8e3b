package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView tvHotSearch1;
    @NonNull
    public final TextView tvHotSearch2;
    @NonNull
    public final TextView tvHotSearch3;
    @NonNull
    public final TextView tvHotSearch4;
    @NonNull
    public final TextView tvHotSearch5;
    @NonNull
    public final TextView tvHotSearch6;
    public NoRepeatClickListener clickListener;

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
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.tvHotSearch1 = tvHotSearch1;
        this.tvHotSearch2 = tvHotSearch2;
        this.tvHotSearch3 = tvHotSearch3;
        this.tvHotSearch4 = tvHotSearch4;
        this.tvHotSearch5 = tvHotSearch5;
        this.tvHotSearch6 = tvHotSearch6;
    }

    /**
     * Implementations store the listener and schedule a rebind. Null is accepted.
     */
    public abstract void setClickListener(@Nullable NoRepeatClickListener clickListener);
}
