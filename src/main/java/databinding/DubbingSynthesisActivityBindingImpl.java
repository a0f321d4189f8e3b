/*
 * Binds the dubbing content screen: it fills name, emotion, content text and avatar from a
 * DubbingContentBean, routes four button clicks to one NoRepeatClickListener and drives an
 * included title binding. Setters store the variable, set a dirty bit and request a rebind.
 * executeBindings() copies and clears the bits under the lock, recomputes the text only when
 * content or a full rebind is flagged, and attaches click listeners only on a full rebind. Clicks
 * go through ClickCallback objects that call back into onClick() with a source id, and onClick()
 * reads the current listener at click time. Invalidation, pending checks, the lifecycle owner and
 * each binding pass are all passed on to the include.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;
import com.ralvero.soundeffect.BR;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BaseDubbingContentBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;
import com.ralvero.soundeffect.R;
import com.ralvero.soundeffect.ScrollTextView;
import com.oxgrass.arch.model.bean.DubbingContentBean;
import com.oxgrass.arch.utils.DataBindUtils;
import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Binds a DubbingContentBean and a NoRepeatClickListener to the dubbing content layout, which has
 * one included title layout. The dirty bits listed in the mapping at the end of the class decide
 * which views executeBindings() rewrites.
 */
public class DubbingSynthesisActivityBindingImpl extends BaseDubbingContentBinding implements ClickCallback.Listener {

    /**
     * Built in the static block, it tells mapBindings() where the included layout goes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout from slot 0, kept here because the base constructor does not take
     * it.
     */
    public final ConstraintLayout bindingRoot;
    /**
     * Each click callback holds this binding and a source id, and onClick() receives that id back.
     */
    public final View.OnClickListener clickCallback2;
    public final View.OnClickListener clickCallback1;
    public final View.OnClickListener clickCallback4;
    public final View.OnClickListener clickCallback3;
    /**
     * All bits are set until the constructor calls invalidateAll(), which replaces this value with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        // The 18 must equal the bindings array length: the root is at 0, tagged views are at 1 to
        // 8, the include is at 9 and id-only views are at 10 to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Places the include_sound_title layout at index 9, under the root at index 0.
        sIncludes.setIncludes(0, new String[]{"include_sound_title"}, new int[]{9}, new int[]{R.layout.include_sound_title});
        sViewsWithIds = new SparseIntArray();
        // Views found by id get indices 10 to 17, after the include, so they never share a slot
        // with a tagged view.
        sViewsWithIds.put(R.id.top_view, 10);
        sViewsWithIds.put(R.id.cl_dubbing_content, 11);
        sViewsWithIds.put(R.id.cl_dubbing, 12);
        sViewsWithIds.put(R.id.tv_dubbing_title, 13);
        sViewsWithIds.put(R.id.sb_audio, 14);
        sViewsWithIds.put(R.id.tv_audio_duration, 15);
        sViewsWithIds.put(R.id.ll_dubbing_down, 16);
        sViewsWithIds.put(R.id.rv_download, 17);
    }

    public DubbingSynthesisActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the view tree once and returns the 18-slot array that the other
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public DubbingSynthesisActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, and slot 0 is includedTitle, matched in onFieldChange(). The
        // arguments are positional and must keep the base constructor's order.
        super(bindingComponent, root, 1,
              (ConstraintLayout) bindings[12],
              (ConstraintLayout) bindings[11],
              (ScrollTextView) bindings[5],
              (ImageView) bindings[6],
              (ImageView) bindings[1],
              (LinearLayoutCompat) bindings[16],
              (RecyclerView) bindings[17],
              (SeekBar) bindings[14],
              (IncludeSoundTitleBinding) bindings[9],
              (View) bindings[10],
              (TextView) bindings[4],
              (TextView) bindings[15],
              (TextView) bindings[7],
              (TextView) bindings[8],
              (TextView) bindings[3],
              (TextView) bindings[2],
              (TextView) bindings[13]);
        // Tags are cleared only on the bound views at indices 1 to 8 and on the root.
        this.contentText.setTag(null);
        this.playIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.bindingRoot = (ConstraintLayout) bindings[0];
        this.bindingRoot.setTag(null);
        // Makes this binding the include's container, so rebind requests from the include go
        // through this binding.
        setContainedBinding(includedTitle);
        this.againEditButton.setTag(null);
        this.auditionButton.setTag(null);
        this.downloadButton.setTag(null);
        this.emotionText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback3 = new ClickCallback(this, 3);
        // Source ids are 1 for againEditButton, 2 for playIcon, 3 for auditionButton and 4 for
        // downloadButton, as wired in executeBindings().
        this.clickCallback1 = new ClickCallback(this, 1);
        this.clickCallback4 = new ClickCallback(this, 4);
        // All four callbacks share this binding as their target, so one onClick() serves them all.
        this.clickCallback2 = new ClickCallback(this, 2);
        // invalidateAll() comes after all four callbacks are assigned, so none is null when flag 0x8 makes executeBindings()
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 replaces every other bit, including the initial -1, and 0x8 alone reaches both
                // the content branch (0xa) and the listener branch.
                mDirtyFlags = 8;
        }
        // The include is invalidated too, because its own bindings run inside executeBindings()
        // through executeBindingsOn().
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the include still counts, since this binding's pass is what
        // runs the include's.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setContent(DubbingContentBean Content) {
        // The bean is stored before the bit is set, so a pass triggered by the bit always sees the
        // new bean.
        this.mContent = Content;
        synchronized(this) {
            // 0x2 makes the next pass reread every content field; the bean's getters are called
            // then, not now.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that the content variable changed.
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setClickListener(NoRepeatClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No step in executeBindings() tests 0x4, so the bit only makes a pass pending. The
            // new listener needs no rebind, because onClick() reads mClickListener when a click
            // happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passed on so the include uses the same lifecycle owner as this binding.
        includedTitle.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDubbingIncludedTitle((IncludeSoundTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDubbingIncludedTitle(IncludeSoundTitleBinding DubbingIncludedTitle, int fieldId) {
        // Only field id 0 of the include counts as a change, marking 0x1. executeBindings() never tests 0x1
        // itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library that this binding must rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means bits set by a setter during this pass stay
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dubberDetailsDubbingContent = null;
        java.lang.String emotionLabel = null;
        boolean emotionStrEmpty = false;
        java.lang.String dubberDetailsDubbingAvatar = null;
        // Read once, so all values in this pass come from the same bean even if setContent() runs
        // meanwhile.
        com.oxgrass.arch.model.bean.DubbingContentBean content = this.mContent;
        java.lang.String contentEmotionStr = null;
        java.lang.String bracketedEmotionStr = null;
        java.lang.String contentDubbingName = null;

        // 0xa is 0x2 | 0x8, meaning new content or a full rebind from invalidateAll().
        if ((dirtyFlags & 0xaL) != 0) {



                // A null content leaves the content, name and avatar values null, and they are
                // still passed to their views.
                if (content != null) {
                    // read content.dubbingContent
                    dubberDetailsDubbingContent = content.getDubbingContent();
                    // read content.dubbingAvatar
                    dubberDetailsDubbingAvatar = content.getDubbingAvatar();
                    // read content.emotionStr
                    contentEmotionStr = content.getEmotionStr();
                    // read content.dubbingName
                    contentDubbingName = content.getDubbingName();
                }


                // emotionStrEmpty stays false when emotionStr is null, so only a non-null empty
                // string picks the empty branch.
                if (contentEmotionStr != null) {
                    // read content.emotionStr.isEmpty()
                    emotionStrEmpty = contentEmotionStr.isEmpty();
                }
            // Bits 0x10 and 0x20 live only in this local copy and choose which emotion text is
            // built; they never reach mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                // Example: emotionStr "" sets 0x20 and emotionLabel becomes "", while emotionStr
                // "sad" sets 0x10 and the bracketed text is built.
                if(emotionStrEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Uses full-width brackets, so an emotionStr of "calm" gives "（calm）".
        if ((dirtyFlags & 0x10L) != 0) {

                // read ("（") + (content.emotionStr) + ("）")
                bracketedEmotionStr = ("（") + (contentEmotionStr) + ("）");
        }

        // An empty emotionStr gives "", so emotionText shows no brackets at all.
        if ((dirtyFlags & 0xaL) != 0) {

                // read content.emotionStr.isEmpty() ? ("") : ("（") + (content.emotionStr) + ("）")
                emotionLabel = ((emotionStrEmpty) ? ("") : (bracketedEmotionStr));

        }

        if ((dirtyFlags & 0xaL) != 0) {

            // All four views are written together whenever 0x2 or 0x8 is set, even if only one
            // field of the bean changed.
            TextViewBindingAdapter.setText(this.contentText, dubberDetailsDubbingContent);
            // The avatar placeholder drawable is resolved from the icon's own context and passed
            // as the third argument.
            DataBindUtils.loadImage(this.avatarImage, dubberDetailsDubbingAvatar, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_dubber_avatar_placeholder));
            TextViewBindingAdapter.setText(this.emotionText, emotionLabel);
            TextViewBindingAdapter.setText(this.nameText, contentDubbingName);
        }
        // Listeners are attached only on 0x8, which is set by invalidateAll().
        if ((dirtyFlags & 0x8L) != 0) {

            this.playIcon.setOnClickListener(this.clickCallback2);
            this.againEditButton.setOnClickListener(this.clickCallback1);
            this.auditionButton.setOnClickListener(this.clickCallback3);
            this.downloadButton.setOnClickListener(this.clickCallback4);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(includedTitle);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Each case copies clickListener to a local before the null check, so the field changing
        // between check and call cannot cause a null call. Clicks made while no listener is set
        // are dropped.
        switch(sourceId) {
            // All four cases pass the clicked view to the same listener, so the listener tells the
            // buttons apart by the view it receives. A source id outside 1 to 4 matches no case
            // and does nothing.
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                NoRepeatClickListener clickListener = this.mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                NoRepeatClickListener clickListener = this.mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                NoRepeatClickListener clickListener = this.mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                NoRepeatClickListener clickListener = this.mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): dubbingIncludedTitle
        flag 1 (0x2L): content
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): content.emotionStr not empty
        flag 5 (0x20L): content.emotionStr empty
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so the caller knows the variable does not belong to this
        // layout.
        if (BR.content == variableId) {
            // The cast throws ClassCastException if the value is neither a DubbingContentBean nor
            // null.
            setContent((DubbingContentBean) variable);
        } else if (BR.clickListener == variableId) {
            // The same rule applies here: a value of the wrong type throws on the cast.
            setClickListener((NoRepeatClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
