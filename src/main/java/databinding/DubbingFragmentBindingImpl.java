/*
 * Binds the dubbing fragment layout. The constructor maps 21 views, and two setters store a click
 * listener and a DubberDetailsBean, each marking a dirty bit and requesting a rebind.
 * executeBindings ignores which bit is set: every pass attaches the listener to eleven views,
 * loads the dubber's avatar with a placeholder and shows the nickname.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubberDetailsBean;
import com.oxgrass.arch.utils.NoRepeatClickListener;
import com.ralvero.soundeffect.BR;
import com.ralvero.soundeffect.R;

/** Binding of dubbing_fragment. */
public class DubbingFragmentBindingImpl extends DubbingFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 18 are found by id; the root at slot 0 and the views in slots 19 and 20 are
        // not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_audio_controller, 1);
        sViewsWithIds.put(R.id.sb_audio, 2);
        sViewsWithIds.put(R.id.tv_audio_duration, 3);
        sViewsWithIds.put(R.id.et_dubbing_content, 4);
        sViewsWithIds.put(R.id.tv_txt_num, 5);
        sViewsWithIds.put(R.id.tv_dubbing_bgm, 6);
        sViewsWithIds.put(R.id.rv_emotion, 7);
        sViewsWithIds.put(R.id.tv_dubbing_setup, 8);
        sViewsWithIds.put(R.id.tv_dubbing_template, 9);
        sViewsWithIds.put(R.id.tv_import_txt, 10);
        sViewsWithIds.put(R.id.tv_clear_txt, 11);
        sViewsWithIds.put(R.id.tv_edit_dubber, 12);
        sViewsWithIds.put(R.id.tv_insert_time, 13);
        sViewsWithIds.put(R.id.tv_generate_dubbing, 14);
        sViewsWithIds.put(R.id.tv_regenerate_dubbing, 15);
        sViewsWithIds.put(R.id.tv_save_dubbing, 16);
        sViewsWithIds.put(R.id.ll_player, 17);
        sViewsWithIds.put(R.id.ll_player_controls, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a new listener, 0x2 a new dubber and 0x4 a full invalidate.
     */
    private long mDirtyFlags = -1;

    public DubbingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: 0 for the root, 1 to 18 from the id table, and 19 and 20 passed to the parent
        // last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DubbingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (SeekBar) bindings[2]
                , (TextView) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (RoundedImageView) bindings[19]
                , (TextView) bindings[20]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; the next pass redoes
            // everything anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.fragment == variableId) {
            // The value must be a NoRepeatClickListener; a value of any other type throws
            // ClassCastException.
            setFragment((NoRepeatClickListener) variable);
        } else if (BR.dubber == variableId) {
            setDubber((DubberDetailsBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable NoRepeatClickListener fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // The listener is attached to the views only during the next pass, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setDubber(@Nullable DubberDetailsBean dubber) {
        this.mDubber = dubber;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dubber);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all bits without reading them, so every pass rewires all listeners and
            // reloads the avatar and name.
            mDirtyFlags = 0;
        }
        NoRepeatClickListener fragment = mFragment;
        // The same listener goes to all eleven views, and a null fragment passes null, which
        // removes their click listeners. Views such as the seek bar, text input and emotion list
        // get no listener here.
        for (View view : new View[] {ivAudioController, tvBgmTitle, tvDubbingSetup, tvDubbingTemplate, tvImportTxt,
                tvClearTxt, tvEditDubber, tvInsertTime, generateTip, generateButton, tvSaveDubbing}) {
            view.setOnClickListener(fragment);
        }
        DubberDetailsBean dubber = mDubber;
        // A null dubber loads a null avatar with the placeholder drawable.
        com.oxgrass.arch.utils.DataBindUtils.loadImage(avatarImage, dubber != null ? dubber.getAvatar() : null,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.icon_dubber_avatar_placeholder));
        // Example: a null dubber sets null text on the name view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, dubber != null ? dubber.getNickname() : null);
    }
}
