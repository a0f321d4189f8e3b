/*
 * Binds the copywriting detail screen: a LinearLayout root with an included title bar and views
 * found by id. The constructor passes the mapped views and the included binding to
 * CopywritingDetailBinding, registers the title bar as a contained binding and calls
 * invalidateAll. setActivity stores a NoRepeatClickListener and schedules a rebind.
 * executeBindings attaches that listener to five views, then runs the title bar's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the title bar
 * as well, so the two act as one binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.CopywritingDetailBinding;
import app.binding.IncludeSoundTitleBinding;
import com.oxgrass.arch.utils.NoRepeatClickListener;
import com.ralvero.soundeffect.BR;
import com.ralvero.soundeffect.R;
import com.ralvero.soundeffect.SampleCoverVideo;

/** Binding of copywriting_detail_activity. */
public class CopywritingDetailActivityBindingImpl extends CopywritingDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen matches the slot count passed to mapBindings; the included layout takes slot 1,
        // under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Index 0 is the view that contains the include, which here is the root.
        sIncludes.setIncludes(0, new String[] {"include_sound_title"}, new int[] {1}, new int[] {R.layout.include_sound_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_video, 2);
        sViewsWithIds.put(R.id.video_player, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.tv_video_title, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.rv_copywriting, 7);
        sViewsWithIds.put(R.id.ll_action, 8);
        sViewsWithIds.put(R.id.tv_copy_text, 9);
        sViewsWithIds.put(R.id.tv_download_video, 10);
        sViewsWithIds.put(R.id.iv_vip_card, 11);
        sViewsWithIds.put(R.id.tv_help, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0 is the activity listener and bit 1 is the full rebind; executeBindings does the same
     * work whichever bit is set.
     */
    private long mDirtyFlags = -1;

    public CopywritingDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CopywritingDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of locally observed fields, ahead of the included binding and the
        // id-mapped views.
        super(bindingComponent, root, 1
                , (IncludeSoundTitleBinding) bindings[1]
                , (FrameLayout) bindings[2]
                , (SampleCoverVideo) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[7]
                , (View) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the title bar's container, so the title bar's rebind requests go
        // through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, so a full rebind also refreshes the included layout.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the title bar has unbound changes.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((NoRepeatClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable NoRepeatClickListener activity) {
        this.mActivity = activity;
        synchronized (this) {
            // The OR keeps a pending full-rebind bit; any non-zero value leads to the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because every pass does the same work.
            mDirtyFlags = 0;
        }
        NoRepeatClickListener activity = mActivity;
        // A null activity sets null listeners, which removes the click listeners from these five
        // views.
        for (View view : new View[] {titleView, tvCopyText, tvDownloadVideo, ivVipCard, tvHelp}) {
            view.setOnClickListener(activity);
        }
        // The title bar's pending bindings run after the click listeners are set, within the same
        // pass.
        executeBindingsOn(titleBar);
    }
}
