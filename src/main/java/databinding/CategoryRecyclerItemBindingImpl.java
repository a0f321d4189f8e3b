/*
 * Fills a list item with a SoundCategoryBean's icon and title. setSoundCategory stores the bean,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2 instead. executeBindings takes
 * and clears the flags under the lock and reads the icon and title when either bit is set. It then
 * loads the icon into coverImage and writes the title into nameText. A null bean leaves both
 * values null, so loadImage gets a null address and nameText gets a null text.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BaseSoundCategoryBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.SoundCategoryBean;
import com.oxgrass.arch.utils.DataBindUtils;

/**
 * Binds a SoundCategoryBean's icon and title. The root, coverImage and nameText come from tags,
 * and view_label comes from its id.
 */
public class CategoryRecyclerItemBindingImpl extends BaseSoundCategoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_label is the only view located by id, and it never gets a bound value.
        sViewsWithIds.put(R.id.view_label, 3);
    }

    public CategoryRecyclerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is coverImage, 2 is nameText and 3 is view_label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    public CategoryRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so the bean is not observed. Edits inside the bean show only
        // after setSoundCategory or invalidateAll is called again.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
        );
        // The tags of the root and the two bound views are cleared once they have been mapped, and
        // setRootTag then links the root to this binding.
        this.itemLayout.setTag(null);
        this.coverImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask in executeBindings(), so invalidateAll() forces the icon and title to
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSoundCategory(@Nullable SoundCategoryBean SoundCategory) {
        // The bean is stored before the bit is set, so the pass scheduled below reads this bean.
        this.mSoundCategory = SoundCategory;
        synchronized(this) {
            // OR keeps any full-rebind bit that is already pending, and either bit passes the 0x3
            // test.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything listening to this binding's soundCategory property.
        notifyPropertyChanged(BR.soundCategory);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed fields, so every change report returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setSoundCategory that arrives
        // during the view work sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // read soundCategory.icon
            java.lang.String soundCategoryIcon = null;
            // read soundCategory.title
            java.lang.String soundCategoryTitle = null;

        // The bean is read once into a local, so the icon and the title come from the same bean
        // even if the field is replaced during the pass.
        com.oxgrass.arch.model.bean.SoundCategoryBean soundCategory = this.mSoundCategory;


        // The mask 0x3 covers a new category (0x1) and a full rebind from invalidateAll() (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (soundCategory != null) {
                    // read soundCategory.icon
                    soundCategoryIcon = soundCategory.getIcon();
                    // read soundCategory.title
                    soundCategoryTitle = soundCategory.getTitle();
                }
        }

        // This uses the same mask again, so the views are written only when the values above were
        // read. Example: setSoundCategory alone gives flags 0x1, and 0x1 & 0x3 = 0x1, so both
        // views update.
        if ((dirtyFlags & 0x3L) != 0) {

            // icon_sel_circle is resolved from coverImage's context and passed as the third
            // argument.
            DataBindUtils.loadImage(this.coverImage, soundCategoryIcon, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_sel_circle));
            TextViewBindingAdapter.setText(this.nameText, soundCategoryTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): soundCategory
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the binding unchanged.
        if (BR.soundCategory == variableId) {
            setSoundCategory((SoundCategoryBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
