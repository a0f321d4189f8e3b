/*
 * Routes one NoRepeatClickListener to five clickable texts and to the included title binding. The
 * constructor maps 14 slots, registers the title as observed field 0, creates five ClickCallbacks
 * with ids 1 to 5, and ends in invalidateAll, which sets the full-rebind bit 0x4 and resets the
 * title. executeBindings hands the listener to the title whenever bit 0x2 or 0x4 is set, attaches
 * the callbacks only on a full rebind, and always executes the title last. Clicks travel from a
 * ClickCallback to onClick, which forwards them to whatever listener is stored when the click
 * happens.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import app.binding.IncludeSoundTitleBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallback;
import com.ralvero.soundeffect.R;
import com.oxgrass.arch.utils.NoRepeatClickListener;
import androidx.databinding.DataBindingComponent;

/**
 * Passes one NoRepeatClickListener to the included title and to five clickable views. Each view
 * has its own ClickCallback id, and all ids lead to the same listener.
 */
public class NoWatermarkActivityBindingImpl extends NoWatermarkActivityBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 14 slots: root 0, five clickable views 1 to 5, title include 6, and id-only views 7 to
        // 13.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        // Parent slot 0, the root LinearLayout, holds include_sound_title in slot 6.
        INCLUDES.setIncludes(0, 
            new String[] {"include_sound_title"}, 
            new int[] {6}, 
            new int[] {R.layout.include_sound_title});
        // Slots 7 to 13 feed the superclass as scrollView, editInput, linearContainer,
        // videoLayout, videoTitleText, videoView and tipsText, in that order.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.top_view, 7);
        VIEWS_WITH_IDS.put(R.id.et_material_link, 8);
        VIEWS_WITH_IDS.put(R.id.ll_help, 9);
        VIEWS_WITH_IDS.put(R.id.cl_video, 10);
        VIEWS_WITH_IDS.put(R.id.tv_video_title, 11);
        VIEWS_WITH_IDS.put(R.id.video_player, 12);
        VIEWS_WITH_IDS.put(R.id.tv_material_tips, 13);
    }
    /**
     * Dirty bits: 0x1 means the title include changed, 0x2 means a new listener was set, and 0x4
     * means full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener1;

    /**
     * mapBindings walks the root view and fills the 14-slot array before the main constructor
     * runs.
     */
    public NoWatermarkActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }
    public NoWatermarkActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the title include.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (IncludeSoundTitleBinding) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.ralvero.soundeffect.SampleCoverVideo) bindings[12]
            );
        // Tags are cleared on the root and the five clickable views, which are the views this
        // binding attaches listeners to.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title is registered before invalidateAll, so its changes reach onFieldChange from
        // the first pass.
        setContainedBinding(this.titleBinding);
        this.pasteButton.setTag(null);
        this.parseButton.setTag(null);
        this.saveVideoButton.setTag(null);
        this.helpButton.setTag(null);
        this.copyButton.setTag(null);
        setRootTag(root);
        // The callback ids must match the cases in onClick. They are assigned before invalidateAll() so the
        // full rebind can attach them.
        this.clickListener4 = new ClickCallback(this, 4);
        this.clickListener5 = new ClickCallback(this, 5);
        this.clickListener2 = new ClickCallback(this, 2);
        this.clickListener3 = new ClickCallback(this, 3);
        this.clickListener1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts, so a host waiting on hasPendingBindings also waits for
        // the title.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, and it satisfies both the 0x6 and the 0x4 masks in
            // executeBindings. Example: the constructor ends here, so the first pass gives the
            // title the listener, still null, and attaches all five callbacks.
            mDirtyFlags = 4;
        }
        // The title is reset with this binding so both rebind in the same pass.
        titleBinding.invalidateAll();
        // rebind if needed
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((IncludeSoundTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBinding(IncludeSoundTitleBinding TitleBinding, int fieldId) {
        // Only field 0 counts as a change. Bit 0x1 is outside both masks in executeBindings, so it
        // only keeps the binding pending until the title is executed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title observes with the same lifecycle owner as this screen.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClickListener(@Nullable NoRepeatClickListener Listener) {
        // The field is written before the flag, so a pass triggered by this call reads the new
        // listener.
        this.mClickListener = Listener;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask, so the next pass gives the new listener to the title
            // without reattaching the view callbacks.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 identifies the listener variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // Read once so every case uses the same listener. A null listener makes each click a
        // no-op.
        NoRepeatClickListener clickListener = this.mClickListener;
        boolean clickListenerJavaLangObjectNull = false;



        // All five cases forward identically. The listener tells views apart only by the View
        // argument. Any id outside 1 to 5 is ignored.
        switch(callbackId) {
            case 1: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) 
                {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) 
                {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) 
                {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) 
                {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) 
                {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one lock. A setClickListener that arrives after this
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read after the flags, so it is at least as new as the flag that
        // triggered this pass.
        NoRepeatClickListener clickListener = this.mClickListener;

        if ((dirtyFlags & 0x6L) != 0) {

            // The title receives the listener, which may be null, on a listener change or a full
            // rebind.
            titleBinding.setClickListener(clickListener);
        }
        // Wiring: pasteButton uses id 1, saveVideoButton id 2, helpButton id 3, parseButton id 4,
        // copyButton id 5. This runs only on full rebind, because the callbacks read the current
        // listener when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

                    this.pasteButton.setOnClickListener(clickListener1);
                    this.parseButton.setOnClickListener(clickListener4);
                    this.saveVideoButton.setOnClickListener(clickListener2);
                    this.helpButton.setOnClickListener(clickListener3);
                    this.copyButton.setOnClickListener(clickListener5);
        }
        // The title runs on every pass, after it has received the listener above, so its own
        // bindings see the current value.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the clickListener variable is accepted. Other ids return false and change nothing.
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
