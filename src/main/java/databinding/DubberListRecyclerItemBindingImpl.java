/*
 * Binds a DubberBean onto one dubber list row. The constructor maps seven views, setDubber stores
 * the bean and requests a rebind, and executeBindings loads the avatar and fills the name and
 * emotions texts. Dirty bits, guarded by this object's lock, decide whether a pass is pending. Any
 * pass rebinds all three views, whichever bit is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import binding.DubberListItemBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubberBean;
import com.ralvero.soundeffect.BR;
import com.ralvero.soundeffect.R;

/** Binding of dubber_list_recycler_item. */
public class DubberListRecyclerItemBindingImpl extends DubberListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 1 to 3 are found by id; slots 0 and 4 to 6 are absent from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.audio_image, 2);
        sViewsWithIds.put(R.id.action_text, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new dubber and 0x2 a full invalidate; the starting value of -1 is replaced
     * by invalidateAll() in the constructor.
     */
    private long mDirtyFlags = -1;

    public DubberListRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six views handed to the parent constructor, slots 1
        // to 6 in parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DubberListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (RoundedImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to find the views.
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.emotionsText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the row shows the placeholder avatar and null texts until a
        // dubber is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending 0x1; nothing reads which bit is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.dubber == variableId) {
            // A non-null value of another type throws ClassCastException from this cast.
            setDubber((DubberBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDubber(@Nullable DubberBean dubber) {
        this.mDubber = dubber;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dubber);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read, so every pass rewrites all three views; a
            // setDubber during the pass sets 0x1 again and requests another.
            mDirtyFlags = 0;
        }
        DubberBean dubber = mDubber;
        // A null dubber passes a null avatar to loadImage together with the placeholder drawable.
        com.oxgrass.arch.utils.DataBindUtils.loadImage(avatarImage, dubber != null ? dubber.getAvatar() : null,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.icon_dubber_avatar_placeholder));
        // Example: a null dubber gives null to both setText calls, here and on the next line.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, dubber != null ? dubber.getName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(emotionsText, dubber != null ? dubber.getEmotionsStr() : null);
    }
}
