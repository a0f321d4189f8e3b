/*
 * Binds the page's video area and two text buttons to click forwarding, and keeps an included
 * title binding in step with this one. Construction maps 13 view slots, hands them to the
 * superclass, creates three ClickCallback objects whose ids onClick switches on, then invalidates
 * everything. Setters and title field changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, attaches the callbacks on a
 * full rebind, passes the listener to the include and runs the include's pending bindings.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import app.binding.IncludeSoundTitleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralvero.soundeffect.R;
import com.ralvero.soundeffect.SampleCoverVideo;
import com.oxgrass.arch.utils.NoRepeatClickListener;
import callback.ClickCallback;
import androidx.databinding.DataBindingComponent;

/**
 * Detail screen where three local click callbacks and the included title all lead to one
 * NoRepeatClickListener. Dirty bits: 1 means the title include changed, 2 the click listener
 * changed, 4 a full rebind.
 */
public class Md5ModifyActivityBindingImpl extends Md5ModifyActivityBinding implements ClickCallback.Listener{

    /**
     * Tells mapBindings that the root layout contains the title layout, so slot 4 receives its
     * binding rather than a plain view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are layout ids and values are slot indexes in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mClickListener1;
    @Nullable
    public final View.OnClickListener mClickListener2;
    @Nullable
    public final View.OnClickListener mClickListener3;
    @NonNull
    public final ConstraintLayout mRootView;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The title include fills slot 4. Views 5 to 12 are found by id, and slots 1 to 3 are
        // tagged views.
        sIncludes.setIncludes(0, new String[]{"include_sound_title"}, new int[]{4}, new int[]{R.layout.include_sound_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 5);
        sViewsWithIds.put(R.id.gsy_video, 6);
        sViewsWithIds.put(R.id.ll_old_md5, 7);
        sViewsWithIds.put(R.id.tv_old_md5_key, 8);
        sViewsWithIds.put(R.id.tv_old_md5, 9);
        sViewsWithIds.put(R.id.ll_new_md5, 10);
        sViewsWithIds.put(R.id.tv_new_md5_key, 11);
        sViewsWithIds.put(R.id.tv_new_md5, 12);
    }

    public Md5ModifyActivityBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings returns a 13-element array indexed by slot, which the other constructor
        // casts into typed views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    public Md5ModifyActivityBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the slot that view really has.
        super(component, root, 1, (ConstraintLayout) bindings[1],  (SampleCoverVideo) bindings[6],  (LinearLayoutCompat) bindings[10],  (LinearLayoutCompat) bindings[7], (IncludeSoundTitleBinding) bindings[4], (View) bindings[5],  (TextView) bindings[2],  (TextView) bindings[12],  (TextView) bindings[11],  (TextView) bindings[9],  (TextView) bindings[8],  (TextView) bindings[3]);
        // The tags on the root and on slots 1 to 3 served only for lookup in mapBindings and are
        // reset to null here.
        this.videoLayout.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Registers the title binding as a child, so its rebind requests go through this binding.
        setContainedBinding(this.includedBinding);
        this.chooseVideoButton.setTag(null);
        this.modifyButton.setTag(null);
        setRootTag(root);
        // These numbers are the source ids that onClick switches on: listener 1 reports 2,
        // listener 2 reports 3 and listener 3 reports 1.
        this.mClickListener1 = new ClickCallback(this, 2);
        this.mClickListener2 = new ClickCallback(this, 3);
        this.mClickListener3 = new ClickCallback(this, 1);
        // Sets bit 4 and requests the first rebind, which is the pass that attaches the three
        // callbacks.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Counts as pending if this binding has any dirty bit or the included title still has work
        // queued.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit here because bits 1 and 2 are already taken.
            this.mDirtyFlags = 4;
        }
        // The title binding is invalidated too, so a full rebind redraws the included views as
        // well.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title uses the same lifecycle owner as this binding.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding, the only local field counted in the
        // constructor.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((IncludeSoundTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setClickListener(@Nullable NoRepeatClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Only bit 2 is set. The local callbacks read the field at click time, and this bit
            // only drives passing the listener to the include.
            this.mDirtyFlags |= 2;
        }
        // Property id 1 is notified after the field is written, so observers that read
        // getClickListener see the new value.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only field id 0 of the title sets bit 1. executeBindings never tests bit 1 itself, so on its
     * own the bit leads only to the include pass that runs on every rebind.
     */
    public final boolean onChangeTitle(IncludeSoundTitleBinding IncludeSoundTitleBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // All three source ids do the same thing: they call the current listener if one is set, so
        // a null listener makes clicks do nothing. Any other id returns without action.
        boolean clickListenerJavaLangObjectNull=false;
        switch (sourceId) {
            case 1:
                clickListenerJavaLangObjectNull = (this.mClickListener != null) ? true : false;
                if (clickListenerJavaLangObjectNull) {
                    this.mClickListener.onClick(callbackArg_0);
                }
                return;
            case 2:
                clickListenerJavaLangObjectNull = (this.mClickListener != null) ? true : false;
                if (clickListenerJavaLangObjectNull) {
                    this.mClickListener.onClick(callbackArg_0);
                }
                return;
            case 3:
                clickListenerJavaLangObjectNull = (this.mClickListener != null) ? true : false;
                if (clickListenerJavaLangObjectNull) {
                    this.mClickListener.onClick(callbackArg_0);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so bits set by a setter during this pass
        // wait for the next rebind instead of being lost.
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Read once, so the include receives the listener value that was current when the pass
        // began.
        NoRepeatClickListener clickListener = this.mClickListener;
        // bit 2: click listener changed, bit 4: full rebind
        long j2 = j & 6L;
        // The callbacks are final and read the listener when clicked, so they are attached only on
        // a full rebind. j2 is nonzero for bit 2 or 4: j = 2 gives 2, j = 4 gives 4, j = 1 gives
        // 0.
        if ((j & 4L) != 0) {
            this.videoLayout.setOnClickListener(this.mClickListener3);
            this.chooseVideoButton.setOnClickListener(this.mClickListener1);
            this.modifyButton.setOnClickListener(this.mClickListener2);
        }

        if (j2 != 0) {
            IncludeSoundTitleBinding includeSoundTitle = this.includedBinding;
                // The listener is set on the include before its pass below, so the title's views
                // get it in the same pass.
                includeSoundTitle.setClickListener(clickListener);
        }
        // Runs the include's pending bindings now instead of on its own later frame.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the clickListener variable is accepted. For any other id the method returns false
        // and changes nothing.
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
