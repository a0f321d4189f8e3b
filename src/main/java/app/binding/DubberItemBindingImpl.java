/*
 * Binds a DubberBean to a dubber list item. The constructor locates seven views, keeps the root
 * layout itself, and marks every view dirty. setDubber stores the bean and requests a rebind, and
 * executeBindings later writes the avatar, the emotions text and the name. The three views found
 * by id alone are only exposed and are never written here. mDirtyFlags is shared between these
 * methods and is touched only inside synchronized blocks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.DubberBean;
import com.oxgrass.arch.utils.DataBindUtils;

public class DubberItemBindingImpl extends AbstractDubberItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The audio text, dubbing text and emotion list take slots 4 to 6 through their ids. Slots
        // 0 to 3 are the root and the three bound views.
        sViewsWithIds.put(R.id.tv_item_audio_text, 4);
        sViewsWithIds.put(R.id.tv_item_dubbing, 5);
        sViewsWithIds.put(R.id.rv_item_emotion, 6);
    }
    // views
    public final ConstraintLayout rootLayout;
    // variables
    public long mDirtyFlags = -1L;

    public DubberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots match the highest index, 6, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    public DubberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        // The abstract parent has no rootLayout field, so this class keeps slot 0 itself. The
        // parent constructor must run first, which is why the assignment comes after super.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emotionsView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Constructing the binding marks all views dirty, so the first pass runs even if setDubber
        // is never called. In that case the avatar URL, name and emotions text are all null.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 falls inside the mask 3 that executeBindings() tests, so a reset rebinds every view
            // even if no dubber was set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setDubber that arrives during binding is
        // left for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dubberEmotionsStr = null;
        com.oxgrass.arch.model.bean.DubberBean dubberDubber = mDubber;
        java.lang.String dubberName = null;
        java.lang.String dubberAvatar = null;

        if ((dirtyFlags & 3L) != 0) {



                // With a null dubber the three locals keep their null values. Those nulls are
                // still written to the views below, which clears any earlier item's data.
                if (dubberDubber != null) {
                    // read dubber.name
                    dubberName = dubberDubber.getName();
                    // read dubber.avatar
                    dubberAvatar = dubberDubber.getAvatar();
                    // read dubber.emotionsStr
                    dubberEmotionsStr = dubberDubber.getEmotionsStr();
                }
        }
        if ((dirtyFlags & 3L) != 0) {

            // The avatar URL and a placeholder drawable resource are handed to
            // DataBindUtils.loadImage.
            DataBindUtils.loadImage(this.avatarView, dubberAvatar, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.icon_dubber_avatar_placeholder));
            TextViewBindingAdapter.setText(this.emotionsView, dubberEmotionsStr);
            TextViewBindingAdapter.setText(this.nameView, dubberName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void setDubber(DubberBean Dubber) {
        this.mDubber = Dubber;
        synchronized(this) {
            // Bit 1 records that the dubber changed. executeBindings() rebinds only when bit 1 or bit 2 is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
