/*
 * Builds the recognition page's binding from 13 slots: the root at 0, the seven clickable text
 * views at 1 to 7 found by tag, and five more views at 8 to 12 found by id. The constructor
 * creates seven ClickCallback objects once, each with a fixed source number. A full rebind
 * attaches them to the views, and every click comes back through onClick, which forwards to the
 * current mClickListener if one is set. setClickListener therefore only stores the listener and
 * sets bit 1, because the callbacks read that field when clicked.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.oxgrass.arch.utils.NoRepeatClickListener;
import callback.ClickCallback;
import androidx.databinding.DataBindingComponent;

/**
 * Seven text views each send clicks through a ClickCallback to one NoRepeatClickListener. Bit 1
 * marks a new listener and bit 2 a full rebind.
 */
public class VoiceRecognitionFragmentBindingImpl extends VoiceRecognitionFragmentBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each of the seven callbacks is created once in the constructor and never replaced, so
     * rebinding reattaches the same objects.
     */
    @Nullable
    public final View.OnClickListener mClickListener1;
    @Nullable
    public final View.OnClickListener mClickListener2;
    @Nullable
    public final View.OnClickListener mClickListener3;
    @Nullable
    public final View.OnClickListener mClickListener4;
    @Nullable
    public final View.OnClickListener mClickListener5;
    @Nullable
    public final View.OnClickListener mClickListener6;
    @Nullable
    public final View.OnClickListener mClickListener7;
    /**
     * Slot 0, the root layout found by tag.
     */
    @NonNull
    public final ConstraintLayout mRootView;
    /**
     * Starts with all bits set, which includes bit 2, so the first pass attaches the click
     * callbacks.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views 8 to 12 are found by id. Slots 1 to 7 are the tagged, clickable text views.
        sViewsWithIds.put(R.id.cl_file, 8);
        sViewsWithIds.put(R.id.et_video_url, 9);
        sViewsWithIds.put(R.id.cl_content, 10);
        sViewsWithIds.put(R.id.et_text, 11);
        sViewsWithIds.put(R.id.tv_text_num, 12);
    }

    public VoiceRecognitionFragmentBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // The count of 13 covers the highest id slot, 12, plus the root at 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    public VoiceRecognitionFragmentBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the view's real slot.
        super(component, root, 0, (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[8], (EditText) bindings[11], (EditText) bindings[9], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[12]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // The seven tagged text views have their tags cleared after mapping, and the id-mapped
        // views are left unchanged.
        this.pictureTab.setTag(null);
        this.audioTab.setTag(null);
        this.chooseFileButton.setTag(null);
        this.startButton.setTag(null);
        this.videoTab.setTag(null);
        this.pasteButton.setTag(null);
        this.copyButton.setTag(null);
        setRootTag(root);
        // Callback numbers do not match source ids: listeners 1 to 7 report 2, 3, 1, 7, 4, 5 and
        // 6.
        this.mClickListener1 = new ClickCallback(this, 2);
        this.mClickListener2 = new ClickCallback(this, 3);
        this.mClickListener3 = new ClickCallback(this, 1);
        this.mClickListener4 = new ClickCallback(this, 7);
        this.mClickListener5 = new ClickCallback(this, 4);
        this.mClickListener6 = new ClickCallback(this, 5);
        this.mClickListener7 = new ClickCallback(this, 6);
        // This runs last, after all seven callbacks exist, so the pass it schedules attaches real
        // callbacks rather than null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // The return sits inside the lock, which gives the same result as the other bindings'
            // pattern.
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit. It is the only bit executeBindings reacts to.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void setClickListener(@Nullable NoRepeatClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Only bit 1 is set and no listener is reattached. The callbacks read this field when
            // clicked, so a new listener takes effect at once.
            this.mDirtyFlags |= 1;
        }
        // Fires a property change for id 1 so observers of this binding hear about the new
        // listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * All seven source numbers take the same path, forwarding the clicked View to the one
     * listener. The listener can tell the buttons apart only by that View, not by sourceId.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The field is checked before each call. A click while no listener is set does nothing and
        // does not throw.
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
            case 4:
                clickListenerJavaLangObjectNull = (this.mClickListener != null) ? true : false;
                if (clickListenerJavaLangObjectNull) {
                    this.mClickListener.onClick(callbackArg_0);
                }
                return;
            case 5:
                clickListenerJavaLangObjectNull = (this.mClickListener != null) ? true : false;
                if (clickListenerJavaLangObjectNull) {
                    this.mClickListener.onClick(callbackArg_0);
                }
                return;
            case 6:
                clickListenerJavaLangObjectNull = (this.mClickListener != null) ? true : false;
                if (clickListenerJavaLangObjectNull) {
                    this.mClickListener.onClick(callbackArg_0);
                }
                return;
            case 7:
                clickListenerJavaLangObjectNull = (this.mClickListener != null) ? true : false;
                if (clickListenerJavaLangObjectNull) {
                    this.mClickListener.onClick(callbackArg_0);
                }
                return;
            // Unknown source numbers are ignored.
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // The flags are copied and cleared under the lock, so a full invalidate that arrives
        // during the pass triggers another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // listeners are attached only on a full rebind
        if ((j & 2) != 0) {
            // The pairing sets the id each view reports: picture 3, audio 2, choose file 5, start 7,
            // video 1, paste 4 and copy 6.
            this.pictureTab.setOnClickListener(this.mClickListener2);
            this.audioTab.setOnClickListener(this.mClickListener1);
            this.chooseFileButton.setOnClickListener(this.mClickListener6);
            this.startButton.setOnClickListener(this.mClickListener4);
            this.videoTab.setOnClickListener(this.mClickListener3);
            this.pasteButton.setOnClickListener(this.mClickListener5);
            this.copyButton.setOnClickListener(this.mClickListener7);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the clickListener id is accepted. A value of another type throws ClassCastException
        // at the cast, and any other id returns false.
        if (BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
