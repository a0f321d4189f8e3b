/*
 * Binding for the tools screen. It routes taps on three cards to one shared NoRepeatClickListener.
 * The constructor maps nine views, hands them to ToolsBaseBinding, and builds three ClickCallback
 * objects that call back into onClick. setClickListener, reached directly or through setVariable,
 * only stores the listener and schedules a rebind. executeBindings attaches the callbacks to the
 * cards after a full invalidate, and onClick looks up the listener at tap time and skips the tap
 * when none is set.
 */
package databinding;

import app.binding.ToolsBaseBinding;

import com.ralvero.soundeffect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.utils.NoRepeatClickListener;

import callback.ClickCallback;

// 功能工具集合
public class ToolsFragmentBindingImpl extends ToolsBaseBinding implements ClickCallback.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts rootLayoutIncludes;
    @Nullable
    public static final SparseIntArray viewIds;
    @Nullable
    // 点击回调
    public final View.OnClickListener thirdClickListener;
    @Nullable
    public final View.OnClickListener firstClickListener;
    @Nullable
    public final View.OnClickListener secondClickListener;
    /**
     * Bits: 0x1 means the listener was set and 0x2 means a full invalidate. Listeners are attached
     * only on 0x2.
     */
    public long dirtyFlags = -1L;
    // 根布局
    @NonNull
    public final LinearLayout rootLayout;

    static {
        rootLayoutIncludes = null;
        viewIds = new SparseIntArray();
        // 顶部布局
        viewIds.put(R.id.top_view, 4);
        viewIds.put(R.id.iv_tools_top, 5);
        // 视频转文本
        viewIds.put(R.id.tv_video_to_text, 6);
        viewIds.put(R.id.iv_video_to_text, 7);
        // 工具列表
        viewIds.put(R.id.rv_dubbing_tools, 8);
    }

    public ToolsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 the dubbing template card, 2 the text extract card and 3 the
        // video-to-text card, all found by tag.
        // Slots 4 to 8 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, rootLayoutIncludes, viewIds));
    }

    public ToolsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is top_view, 5 iv_tools_top, 6 tv_video_to_text, 7 iv_video_to_text and 8 the
        // tools list.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[3]
                , (LinearLayoutCompat) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (RecyclerView) bindings[8]
                , (View) bindings[4]
                , (TextView) bindings[6]
        );
        // The three cards were found by their layout tags; those tags are cleared once the slots
        // are filled.
        this.videoToTextCard.setTag(null);
        this.textExtractCard.setTag(null);
        this.dubbingTemplateCard.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Callback ids: 3 serves the video-to-text card, 2 the text extract card and 1 the dubbing
        // template card.
        this.thirdClickListener = new ClickCallback(this, 3);
        this.firstClickListener = new ClickCallback(this, 1);
        this.secondClickListener = new ClickCallback(this, 2);
        // Runs after the callbacks exist, so the first executeBindings pass, which sees flag 0x2,
        // can attach them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is set. A 0x1 left by setClickListener alone causes a pass
            // that only clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending 0x1, since that bit needs no work in
            // executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no local fields, so every change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setClickListener(@Nullable NoRepeatClickListener noRepeatClickListener) {
        // onClick reads the field written here on every tap.
        this.mClickListener = noRepeatClickListener;
        synchronized (this) {
            // Only marks 0x1. The attached callbacks read clickListener when clicked, so the new
            // value applies without reattaching.
            dirtyFlags |= 0x1L;
        }
        // Notifies property id 1, then requests a rebind so the dirty bit is processed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Entry point for ClickCallback. sourceId is the id each callback was built with.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // All three ids run the same body: copy the listener to a local, then call it with the
        // tapped view only if it is non-null. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // Reading the field once into a local keeps the null check and the call on the
                // same object.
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
            case 3: {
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
        // Copying and clearing under the lock means a setClickListener that arrives during the
        // pass is kept for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A pass with only 0x1 set leaves the listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full invalidate, because the callback objects are final and never
            // change.
            this.videoToTextCard.setOnClickListener(this.thirdClickListener);
            this.textExtractCard.setOnClickListener(this.secondClickListener);
            this.dubbingTemplateCard.setOnClickListener(this.firstClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted. The cast throws ClassCastException if another type is
        // passed.
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
