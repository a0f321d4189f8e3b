/*
 * Binds a CommonMenuBean onto one download menu row. setMenu stores the bean, marks bit 0x1 and
 * requests a rebind. executeBindings snapshots the dirty bits, picks the download label from the
 * menu id through branch bits, then writes the icon, name and label. The copy button and type text
 * belong to the parent binding; the root and name view are held here.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import app.binding.MenuItemBaseBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.CommonMenuBean;

/**
 * Menu row that shows a menu's name and icon, plus a download label chosen from its menu id.
 */
public class DubbingDownloadRecyclerViewBindingImpl extends MenuItemBaseBinding {
    /**
     * No layout is included, so this stays null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Bits: 0x1 means the menu changed and 0x2 means a full invalidate. 0x4/0x8 and 0x10/0x20
     * record which label branch was taken.
     */
    public long dirtyFlags = -1L;
    // 根布局
    @NonNull
    public final LinearLayoutCompat rootLayout;
    // 名称
    @NonNull
    public final TextView nameText;

    public DubbingDownloadRecyclerViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 nameText, 2 typeText, 3 copyLinkButton (tv_item_copy).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public DubbingDownloadRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slot 3 before slot 2; both are TextViews, so swapping them would still
        // compile and run but would put the label onto the copy button.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        // typeText is a parent field, already set by the super call above.
        typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1; 0x2 alone still passes every 0x3
            // check in executeBindings().
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares no observed fields, so no id reaches a case and the result is
        // always false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setMenu(@Nullable CommonMenuBean menuBean) {
        this.mMenu = menuBean;
        synchronized (this) {
            // Marks only the menu bit. requestRebind then schedules executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int menuId = 0;
        String menuName = null;
        int isAudioMenu = 0;
        Drawable menuIcon = null;
        synchronized (this) {
            // Copies and zeroes the bits under the lock; a setMenu during this pass sets 0x1 again
            // and schedules another.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommonMenuBean menuBean = this.mMenu;
        String menuTypeText = null;
        String wavFormat = null;
        // Either a menu change or a full invalidate recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves menuId at 0, so the row shows the MP4 label with no name or icon.
            if (menuBean != null) {
                menuId = menuBean.getMenuId();
                menuName = menuBean.getMenuName();
                menuIcon = menuBean.getMenuIcon();
            }
            // Example: menuId 0 gives isAudioMenu 1, and any other id gives 0.
            isAudioMenu = menuId == 0 ? 1 : 0;
            // This repeats the outer check and is always true here.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isAudioMenu != 0) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }
        }
        // Runs only when menuId is nonzero, since only that case set 0x4.
        if ((dirtyFlags & 0x4) != 0) {
            // Example: menuId 1 gives the MP3 label, and menuId 2 falls through to WAV.
            boolean isMP3 = menuId == 1;
            if ((dirtyFlags & 0x4) != 0) {
                if (isMP3) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: menuId 7 is not 1, so the WAV label is chosen.
            wavFormat = isMP3 ? "下载MP3" : "下载WAV";
        }
        // 菜单ID为0时显示MP4，为1时显示MP3，否则显示WAV
        if ((dirtyFlags & 0x3L) != 0) {
            if (isAudioMenu != 0) {
                // With menuId 0 the 0x4 block was skipped and wavFormat is still null, so the MP4
                // label must come from here.
                menuTypeText = "下载MP4";
            } else {
                menuTypeText = wavFormat;
            }
        }
        // Views are only touched when bit 0x1 or 0x2 is set, even when the values are null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setDrawableStart(nameText, menuIcon);
            TextViewBindingAdapter.setText(nameText, menuName);
            TextViewBindingAdapter.setText(typeText, menuTypeText);
        }
    }

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // copyLinkButton is the only view found by id. The other slots are found through their layout
        // tags.
        viewIds.put(R.id.tv_item_copy, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the row unchanged.
        if (BR.menu == variableId) {
            setMenu((CommonMenuBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
