/*
 * Keeps the background music page in step with BgmViewModel's selected-music LiveData, and passes
 * lifecycle, invalidation and pending checks on to the included title bar binding. setViewModel, a
 * change in the LiveData and invalidateAll each set their own bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, registers the current
 * LiveData again in slot 1, reads the bean, and updates the cover, the container's visibility, the
 * duration and the title. Flags are only touched inside synchronized(this), while the view updates
 * run outside it. The include is executed at the end of every pass.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.DataBindingComponent;
import app.binding.TitleBarBaseBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;

/**
 * Shows the selected background music bean from BgmViewModel as a cover, title and duration. The
 * container is hidden when no bean is selected. The layout also hosts an included title bar.
 */
public class BgmActivityBindingImpl extends BgmActivityBinding {

    /**
     * Filled in the static block, it records which slot the included title layout takes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 to 4 are bound views, 5 is the included title layout and 6
        // to 9 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits under slot 0, the root, and takes binding slot 5.
        sIncludes.setIncludes(0
            , new String[] {"include_sound_title"}
            , new int[] {5}
            , new int[] {R.layout.include_sound_title});
        // Slots 6 to 9 are found by id only. They reach the base class as plain views and never
        // get a bound value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.tl_bgm, 7);
        sViewsWithIds.put(R.id.vp_bgm, 8);
        sViewsWithIds.put(R.id.iv_bgm_player, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bgmContainer;

    /**
     * mapBindings walks the view tree once and fills all ten slots, including the include's
     * binding in slot 5.
     */
    public BgmActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BgmActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is the included title binding and 1 is the selectBgmBean
        // LiveData. These indexes must match onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (TitleBarBaseBinding) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
        );
        // bgmContainer is declared only in this subclass, so it is assigned here and not by the
        // base constructor.
        this.bgmContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Each view that gets a bound value has its tag cleared once it has been mapped.
        this.bgmContainer.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        // Registers the include so that its changes reach onChangeIncludeSoundTitle.
        setContainedBinding(this.mboundView0);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It lies inside the 0xe mask, so all four views
                // refresh.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        // This asks for a pass instead of running executeBindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here as well.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the include observes with the same owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 for the include and 1 for the LiveData.
        // Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSoundTitle((TitleBarBaseBinding) object, fieldId);
            case 1 :
                return onChangeSelectBgmBean((androidx.lifecycle.MutableLiveData<com.oxgrass.arch.model.bean.BgmBean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ralvero.soundeffect.ui.bgm.BgmViewModel viewModel) {
        // The field is written before the bit is set, so the pass scheduled below sees the new
        // view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 marks the view model as changed. Its LiveData may be a different object, so
            // executeBindings registers it again.
            mDirtyFlags |= 0x4L;
        }
        // Notifies anything listening to this binding's BR.viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange slot 0 with the include binding as the changed object. Only
     * fieldId 0, a whole-object change, is handled, and any other id returns false.
     */
    public final boolean onChangeIncludeSoundTitle(TitleBarBaseBinding IncludeSoundTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside the 0xe mask, so a title bar change alone rebinds none of
                    // this layout's views. Only executeBindingsOn acts on it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through onFieldChange slot 1. The LiveData itself is not read here; only the flag is
     * set, and the value is read later in executeBindings. Returning true for fieldId 0 tells the
     * caller that a rebind is needed.
     */
    public final boolean onChangeSelectBgmBean(androidx.lifecycle.MutableLiveData<com.oxgrass.arch.model.bean.BgmBean> SelectBgmBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies inside 0xe, so a new LiveData value refreshes all four views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being written sets new bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectBgmBeanGetValueTitle = null;
        int viewModelSelectBgmBeanGetValueDuration = 0;
        int viewModelSelectBgmBeanVisibility = 0;
        com.oxgrass.arch.model.bean.BgmBean viewModelSelectBgmBeanGetValue = null;
        androidx.lifecycle.LiveData<com.oxgrass.arch.model.bean.BgmBean> viewModelSelectBgmBean = null;
        // mViewModel is read once into a local, so the whole pass works with one view model even
        // if setViewModel runs in the meantime.
        com.ralvero.soundeffect.ui.bgm.BgmViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectBgmBeanGetValueCover = null;
        java.lang.String viewModelSelectBgmBeanGetValueDurationJavaLangStringMean = null;
        boolean viewModelSelectBgmBeanGetValueTitleJavaLangObjectNull = false;

        // 0xe is 0x2 | 0x4 | 0x8: the LiveData value, the view model or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {


                // A null view model leaves the LiveData null, and every value derived from it
                // keeps its default.
                if (viewModel != null) {
                    // read viewModel.selectBgmBean
                    viewModelSelectBgmBean = viewModel.getSelectBgmBean();
                }
                // Runs even when the view model or its LiveData is null, so slot 1 follows
                // whichever LiveData the view model currently gives.
                updateLiveDataRegistration(1, viewModelSelectBgmBean);


                // getValue returns null while the LiveData has no value, and that takes the
                // no-bean path below.
                if (viewModelSelectBgmBean != null) {
                    // read viewModel.selectBgmBean.getValue()
                    viewModelSelectBgmBeanGetValue = viewModelSelectBgmBean.getValue();
                }


                // With no bean, title and cover stay null and duration stays 0. The duration text
                // then reads 0 followed by the unit, while bgmContainer is set to GONE.
                if (viewModelSelectBgmBeanGetValue != null) {
                    // read viewModel.selectBgmBean.getValue().title
                    viewModelSelectBgmBeanGetValueTitle = viewModelSelectBgmBeanGetValue.getTitle();
                    // read viewModel.selectBgmBean.getValue().duration
                    viewModelSelectBgmBeanGetValueDuration = viewModelSelectBgmBeanGetValue.getDuration();
                    // read viewModel.selectBgmBean.getValue().cover
                    viewModelSelectBgmBeanGetValueCover = viewModelSelectBgmBeanGetValue.getCover();
                }


                // duration followed by the seconds unit
                viewModelSelectBgmBeanGetValueDurationJavaLangStringMean = (viewModelSelectBgmBeanGetValueDuration) + "秒";
                // read (viewModel.selectBgmBean.getValue()) == null
                viewModelSelectBgmBeanGetValueTitleJavaLangObjectNull = (viewModelSelectBgmBeanGetValue) == (null);
                // The local copy gets 0x20 when the bean is null and 0x10 otherwise, following the
                // flag map below.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelectBgmBeanGetValueTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read (viewModel.selectBgmBean.getValue()) == null ? android.view.View.GONE : android.view.View.VISIBLE
                viewModelSelectBgmBeanVisibility = ((viewModelSelectBgmBeanGetValueTitleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // This is the same mask as the read block, so the views are only written in a pass that
        // also computed their values.
        if ((dirtyFlags & 0xeL) != 0) {

            // The cover may be null here. The drawable is passed along with it.
            com.oxgrass.arch.utils.DataBindUtils.loadImage(this.coverImage, viewModelSelectBgmBeanGetValueCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_nav_mine_sel));
            // GONE when no bean is selected, VISIBLE otherwise.
            this.bgmContainer.setVisibility(viewModelSelectBgmBeanVisibility);
            // Example: a bean with a duration of 15 shows 15 followed by the unit, built by plain
            // string concatenation above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelSelectBgmBeanGetValueDurationJavaLangStringMean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSelectBgmBeanGetValueTitle);
        }
        // Runs the include's own pending bindings on every pass, whatever this layout's flags are.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSoundTitle
        flag 1 (0x2L): selectBgmBean
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.selectBgmBean.getValue() == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.selectBgmBean.getValue() == null ? View.GONE : View.VISIBLE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and the view model stays as it was.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralvero.soundeffect.ui.bgm.BgmViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
