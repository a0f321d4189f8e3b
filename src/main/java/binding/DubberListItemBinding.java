/*
 * Abstract list item binding that stores six views and one bindable DubberBean. The concrete
 * subclass passes the views in constructor order and implements setDubber. getDubber returns the
 * protected field, which is null until something assigns it.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubberBean;

/** A dubber row: its card, the demo audio button and the use button. */
public abstract class DubberListItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView audioImage;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emotionsText;

    @Bindable
    protected DubberBean mDubber;

    /**
     * actionText, nameText and emotionsText are all TextView, so swapping them in the super call
     * still compiles but puts the views under the wrong field names.
     */
    protected DubberListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout itemLayout,
            ImageView audioImage,
            TextView actionText,
            RoundedImageView avatarImage,
            TextView nameText,
            TextView emotionsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.audioImage = audioImage;
        this.actionText = actionText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.emotionsText = emotionsText;
    }

    @Nullable
    public DubberBean getDubber() {
        return mDubber;
    }

    /**
     * The annotation lets callers pass null; what the row then shows depends on the subclass.
     */
    public abstract void setDubber(@Nullable DubberBean dubber);
}
