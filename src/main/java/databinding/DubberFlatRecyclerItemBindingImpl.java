/*
 * Binds a DubberBean into a flat recycler item. Its avatar goes into the rounded cover image
 * through DataBindUtils.loadImage with a placeholder, its emotions string into contentView and its
 * name into titleView. setDubber raises bit 1 and invalidateAll sets bit 2, and both request a
 * rebind. executeBindings takes and clears the bits under the lock and writes all three views when
 * either bit is set. No field is observed and no layout is included.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.DubberItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubberBean;
import com.oxgrass.arch.utils.DataBindUtils;
import androidx.databinding.DataBindingComponent;

/**
 * Binds one DubberBean into the avatar image and two text views. Dirty bit 1 marks a new dubber
 * and bit 2 a full rebind.
 */
public class DubberFlatRecyclerItemBindingImpl extends DubberItemBinding  {

    /**
     * Both are null, so mapBindings fills the slots from binding tags alone.
     */
    public static  final ViewDataBinding.IncludedLayouts sIncludes= null;
    public static  final SparseIntArray  sViewsWithIds= null;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces that with 2.
     */
    public  long mDirtyFlags=-1;
    /**
     * Root view from slot 0. Its tag is cleared and setRootTag attaches this binding to it.
     */
    public  final ConstraintLayout mRootView;
    public DubberFlatRecyclerItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root){
        // The 4 slots are the root at 0 and the three tagged views at 1 to 3. No layout is
        // included and no view is found by id alone.
        this(component,root, ViewDataBinding.mapBindings(component,root,4,sIncludes,sViewsWithIds));
    }
    public  DubberFlatRecyclerItemBindingImpl(DataBindingComponent component, View root,Object[] bindings){
        // 0 observed local fields. Slot 1 is the cover image, slot 3 the content text and slot 2
        // the title text, in the order super takes them.
        super(component,root,0
        ,(RoundedImageView) bindings[1]
        ,(TextView) bindings[3]
        ,(TextView) bindings[2]);
        // Tags on mapped views are cleared so the binding tags do not stay on the views once they
        // are mapped.
        this.coverView.setTag(null);
        this.mRootView=(ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.contentView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass is due. Both answers are given inside the lock.
        synchronized (this){
            if(mDirtyFlags != 0){
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // 2 is the full-rebind bit. It overwrites any pending bits because a full pass covers
            // them all.
            mDirtyFlags =2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDubber(DubberBean mDubber) {
        // The dubber is stored before the bit is raised, so the next pass reads this bean.
        this.mDubber= mDubber;
        synchronized (this){
            mDirtyFlags |=1;
        }

        notifyPropertyChanged(BR.dubber);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this){
            // Flags are read and cleared in one locked step. A setter that runs during the pass
            // then marks a new rebind instead of being lost.
            dirtyFlags= mDirtyFlags;
            mDirtyFlags=0;
        }

        String title = null;
        // Read once, so the whole pass works on a single bean even if setDubber runs meanwhile.
        com.oxgrass.arch.model.bean.DubberBean dubber = this.mDubber;
        String desc = null;
        // Receives dubber.getAvatar() and is passed to loadImage as the image source.
        java.lang.String dubberDesc = null;

        // bit 1: dubber changed, bit 2: full rebind
        if ((dirtyFlags & 3L) != 0 && dubber != null) {
                // read dubber.emotionsStr
                desc = dubber.getEmotionsStr();
                // read dubber.name
                title = dubber.getName();
                // read dubber.avatar
                dubberDesc = dubber.getAvatar();
        }
        // This also runs when dubber is null, so the views get null text and the placeholder
        // image.
        if ((dirtyFlags & 3L) != 0) {
                ImageView imageView = this.coverView;
                // The placeholder drawable is fetched with the cover's context on every pass that
                // writes the views.
                DataBindUtils.loadImage(imageView, dubberDesc, AppCompatResources.getDrawable(this.coverView.getContext(),R.drawable.icon_anchor_placeholder));
                TextViewBindingAdapter.setText(this.contentView, desc);
                TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false. A value that is not a DubberBean fails at the cast.
        if (BR.dubber == variableId) {
            setDubber((DubberBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
