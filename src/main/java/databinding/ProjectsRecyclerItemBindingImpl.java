/*
 * Recycler row binding that shows one ProfitableProjectsBean. Its cover goes into the rounded
 * image through DataBindUtils.loadImage with a square placeholder, its income string into
 * titleView and its title into descView. setProject and invalidateAll only set flag bits and
 * request a rebind. executeBindings later snapshots and clears the bits under the lock and pushes
 * all three values at once. Slots 4 to 6 are located by id and only handed to the base class.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.databinding.ProjectsItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.ProfitableProjectsBean;
import com.oxgrass.arch.utils.DataBindUtils;
import androidx.databinding.DataBindingComponent;

/**
 * Binds one ProfitableProjectsBean into a cover image and two text views. Bit 1 marks a new
 * project and bit 2 a full rebind.
 */
public class ProjectsRecyclerItemBindingImpl extends ProjectsItemBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mRootView;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each slot number must stay below the count of 7 given to mapBindings and match the index
        // cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_difficulty, 4);
        sViewsWithIds.put(R.id.ll_item_starts, 5);
        sViewsWithIds.put(R.id.tv_item_income, 6);
    }

    public ProjectsRecyclerItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // 7 slots: the root at 0, tagged views at 1 to 3, and views 4 to 6 found by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    public ProjectsRecyclerItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slots 4 to 6 are passed
        // but never bound in executeBindings.
        super(component, root, 0, (RoundedImageView) bindings[1], (LinearLayoutCompat) bindings[5],  (TextView) bindings[4],  (TextView) bindings[6],  (TextView) bindings[3],  (TextView) bindings[2]);
        // Tags are cleared only on the root and the three bound views; the id-mapped views 4 to 6
        // keep whatever tag they have.
        this.imageView.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // The return sits inside the lock, so the flag is read under the same monitor that
            // setProject and executeBindings use.
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit and replaces any pending bits.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProject(@Nullable ProfitableProjectsBean projects) {
        // Stored without the lock; only the flag update below is synchronized.
        this.mProject= projects;
        // Bit 1 alone is enough, since executeBindings tests both bits with the mask 3.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property id 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a setProject call during the pass sets bit 1
            // again and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is read once, so every getter below uses the same bean even if a setter runs
        // meanwhile.
        ProfitableProjectsBean project = this.mProject;
        String projectDesc = null;
        String projectDesc2=null;
        String projectDesc3=null;
        // bit 1: project changed, bit 2: full rebind
        if ((dirtyFlags & 3) != 0 && project != null) {
            projectDesc2 = project.getCover();
            projectDesc3 = project.getIncomeStr();
            projectDesc = project.getTitle();
        }

        // This also runs for a null project, leaving null text and the placeholder image.
        if ((dirtyFlags & 3) != 0) {
            ImageView imageView = this.imageView;
            // A fresh placeholder drawable is fetched from the image view's context on every pass
            // and handed to loadImage together with the cover string.
            DataBindUtils.loadImage(imageView, projectDesc2, AppCompatResources.getDrawable(this.imageView.getContext(),R.drawable.icon_square_placeholder));
            // titleView is set from the income string and descView from the title.
            TextViewBindingAdapter.setText(this.titleView, projectDesc3);
            TextViewBindingAdapter.setText(this.descView, projectDesc);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.project is accepted and other ids return false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.project == variableId) {
            setProject((ProfitableProjectsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
