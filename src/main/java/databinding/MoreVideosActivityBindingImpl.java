/*
 * Wires the parse and clear texts of a link page to one click listener through two ClickCallback
 * objects, and drives an included title bar binding along with its own. Construction maps eight
 * slots, passes them to the superclass, links the title bar as a child, creates the callbacks and
 * invalidates everything. Setters and title changes only set dirtyFlags bits and request a rebind.
 * executeBindings takes those bits, attaches the callbacks on a full invalidate and always runs
 * the title bar's own pending bindings.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import app.binding.IncludeSoundTitleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.utils.NoRepeatClickListener;

import callback.ClickCallback;

/**
 * Material link page. Its two clickable texts forward to one NoRepeatClickListener, and it hosts
 * an included title bar.
 */
public class MoreVideosActivityBindingImpl extends MoreVideosActivityBinding implements ClickCallback.Listener {
    /**
     * Describes which slot the included title bar fills, so mapBindings creates its binding there.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Keys are layout ids, and values are slot indexes 4 to 7 in the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Reports source id 2 to onClick and is attached to clearButton.
     */
    @Nullable
    public final View.OnClickListener firstClickListener;
    /**
     * Reports source id 1 to onClick and is attached to parseButton.
     */
    @Nullable
    public final View.OnClickListener secondClickListener;
    /**
     * Bits: 0x1 means the title bar changed, 0x2 means the listener was set, and 0x4 means a full
     * invalidate.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 0, the root of the page's layout.
     */
    public final LinearLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The title bar layout is included under slot 0 and lands in slot 3.
        includes.setIncludes(0, new String[]{"include_sound_title"}
                , new int[]{3}
                , new int[]{R.layout.include_sound_title});
        viewIds = new SparseIntArray();
        // 顶部布局
        viewIds.put(R.id.top_view, 4);
        viewIds.put(R.id.et_material_link, 5);
        // 更多视频
        viewIds.put(R.id.rv_more_video, 6);
        viewIds.put(R.id.tv_material_tips, 7);
    }

    public MoreVideosActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 and 2 are the clickable texts found by tag, 3 is the
        // included title bar, and 4 to 7 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    public MoreVideosActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included title bar is watched as field 0.
        super(bindingComponent, root, 1
                , (AppCompatEditText) bindings[5]
                , (RecyclerView) bindings[6]
                , (IncludeSoundTitleBinding) bindings[3]
                , (View) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (TextView) bindings[2]
                , (AppCompatTextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the title bar to this binding so its rebind requests come through here.
        setContainedBinding(titleBar);
        // The tags on the two buttons served only for lookup in mapBindings and are reset now that
        // the slots are filled.
        this.parseButton.setTag(null);
        clearButton.setTag(null);
        setRootTag(root);
        // Callback ids: 2 serves clearButton and 1 serves parseButton. Both end in the same listener.
        this.firstClickListener = new ClickCallback(this, 2);
        this.secondClickListener = new ClickCallback(this, 1);
        // invalidateAll comes last, so both callbacks exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are replaced rather than ORed, because a full invalidate covers every
            // narrower bit.
            dirtyFlags = 4;
        }
        // Invalidating this binding also forces the title bar to rebind.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Any other local field id returns false, so no rebind is requested for it.
                return onTitleBarChanged((IncludeSoundTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar shares the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClickListener(@Nullable NoRepeatClickListener noRepeatClickListener) {
        this.mClickListener = noRepeatClickListener;
        synchronized (this) {
            // Only sets 0x2. The attached callbacks read the field at click time, so no view needs
            // rebinding.
            dirtyFlags |= 0x2;
        }
        // Property id 1 is notified after the field changes, so observers that read
        // getClickListener get the new value.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public final boolean onTitleBarChanged(IncludeSoundTitleBinding titleBar, int fieldId) {
        // Only field id 0 marks the title bar dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true lets the framework schedule a rebind for the title change.
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both ids behave the same. An unknown id falls through the switch and does nothing.
        switch (sourceId) {
            case 1: {
                // Read once into a local so the null check and the call see the same listener.
                NoRepeatClickListener clickListener = this.mClickListener;
                boolean canClick = clickListener != null;
                if (canClick) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                NoRepeatClickListener clickListener = this.mClickListener;
                boolean canClick = clickListener != null;
                if (canClick) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are taken and cleared under the lock, so bits set during this pass lead to another
        // rebind rather than being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate, because the callback objects are
        // final.
        if ((dirtyFlags & 0x4) != 0) {
            this.parseButton.setOnClickListener(this.secondClickListener);
            clearButton.setOnClickListener(this.firstClickListener);
        }
        // Runs after this binding's own views on every pass, whether or not any bit was set.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the clickListener id is handled. Other ids return false, and a value that is not a
        // NoRepeatClickListener throws on the cast.
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
