/*
 * Binds a BgmBean to a background-music list item. The constructor locates seven views and marks
 * every view dirty. setBgm stores the bean, sets a dirty bit and requests a rebind, and
 * executeBindings then copies the cover, title and duration into the views. mDirtyFlags is the
 * shared state, and it is read and cleared only inside synchronized blocks.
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

import com.ralvero.soundeffect.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.BgmBean;
import com.oxgrass.arch.utils.DataBindUtils;

public class BgmItemBindingImpl extends AbstractBgmItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the three views that have ids but no bound expression slots 4 to 6 of the array built
     * by mapBindings. Slots 0 to 3 hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_player, 4);
        sViewsWithIds.put(R.id.iv_item_collect, 5);
        sViewsWithIds.put(R.id.tv_item_operation, 6);
    }
    // variables
    public long mDirtyFlags = -1L;

    public BgmItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are the highest index used, which is 6, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    public BgmItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to playerImage, and slots 5 and 6 become collectView and operationView. A
        // slot cast to the wrong view type would throw at inflation.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.coverView.setTag(null);
        this.durationView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // A rebind is forced before any bean is set. With mBgm null, cover and title receive null
        // and the duration shows 0秒.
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setBgm that runs while the views are
        // being written therefore sets its bit again and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bgmCover = null;
        java.lang.String bgmTitle = null;
        java.lang.String bgmTitleJavaLangStringBgmDurationSec = null;
        int bgmDuration = 0;
        com.oxgrass.arch.model.bean.BgmBean bgm = mBgm;

        // Mask 3 covers both the setBgm bit and the reset bit. For a bean with duration 90, the
        // duration view shows 90秒.
        if ((dirtyFlags & 3L) != 0) {

                if (bgm != null) {
                    // read bgm.cover
                    bgmCover = bgm.getCover();
                    // read bgm.title
                    bgmTitle = bgm.getTitle();
                    // read bgm.duration
                    bgmDuration = bgm.getDuration();
                }

                    // read (bgm.duration) + ("秒")
                    bgmTitleJavaLangStringBgmDurationSec = (bgmDuration) + ("秒");
        }
        if ((dirtyFlags & 3L) != 0) {

            DataBindUtils.loadImage(this.coverView, bgmCover, AppCompatResources.getDrawable(this.coverView.getContext(), R.drawable.icon_nav_mine_sel));
            TextViewBindingAdapter.setText(this.durationView, bgmTitleJavaLangStringBgmDurationSec);
            TextViewBindingAdapter.setText(this.titleView, bgmTitle);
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
    public void setBgm(BgmBean Bgm) {
        this.mBgm = Bgm;
        synchronized(this) {
            // Bit 1 marks the bgm as changed, and executeBindings() rebinds cover, duration and title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
