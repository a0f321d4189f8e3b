/*
 * Binds the dubber details screen: a DubberDetailsBean fills the avatar, level icon, nickname,
 * intro and emotion count, and ten buttons forward clicks to one NoRepeatClickListener. Setters
 * store their value, mark a dirty bit and request a rebind. executeBindings snapshots the bits,
 * derives branch bits from hasEmotions and rate, and then writes only the views whose inputs
 * changed. The included title bar is a contained binding whose invalidation, pending state,
 * lifecycle owner and rebind pass follow this one's. Clicks go through ClickCallback objects that
 * call onClick with a source id.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.DubberDetailsBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.oxgrass.arch.model.bean.DubberDetailsBean;
import com.oxgrass.arch.utils.DataBindUtils;
import com.oxgrass.arch.utils.NoRepeatClickListener;

import callback.ClickCallback;

import java.util.List;

/**
 * Binds a DubberDetailsBean and one click listener onto the details layout, with the included
 * title bar tracked as local field 0.
 */
public class DubbingEditActivityBindingImpl extends DubberDetailsBinding implements ClickCallback.Listener {

  /**
   * Both tables are static and shared by all instances; they only tell mapBindings where to place
   * each view.
   */
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(27);
    // include_sound_title goes into slot 16 under the root at slot 0; the constructor reads it as
    // bindings[16] and passes it on as the title bar.
    includes.setIncludes(0,
        new String[] {"include_sound_title"},
        new int[] {16},
        new int[] {com.ralvero.soundeffect.R.layout.include_sound_title});
    viewsWithIds = new SparseIntArray();
    // Id lookups fill slots 17 to 26; together with slots 0 to 16 this gives the 27 slots the
    // constructor requests.
    viewsWithIds.put(com.ralvero.soundeffect.R.id.top_view, 17);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.cl_dubber_info, 18);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.rv_emotion, 19);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.cl_dubbing_content, 20);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.et_dubbing_content, 21);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.tv_txt_num, 22);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.ll_dubbing_setting, 23);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.sb_audio, 24);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.tv_audio_duration, 25);
    viewsWithIds.put(com.ralvero.soundeffect.R.id.group_player, 26);
  }

  public final ConstraintLayout rootLayout;
  /**
   * Holds slot 4 and receives the rate-based drawable in executeBindings().
   */
  public final ImageView levelIcon;

  /**
   * Each mCallbackN is a ClickCallback built in the constructor with source id N and attached to
   * one button during a full rebind.
   */
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback4;
  public final View.OnClickListener mCallback5;
  public final View.OnClickListener mCallback6;
  public final View.OnClickListener mCallback7;
  public final View.OnClickListener mCallback8;
  public final View.OnClickListener mCallback9;
  public final View.OnClickListener mCallback10;

  public DubbingEditActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 27 must cover every index read below, 0 through 26.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
  }

  public DubbingEditActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 1 reserves the one observed local field. The casts must follow the parent
    // constructor's parameter order, with bindings[18] first and the title bar from bindings[16]
    // fifth; a shift would throw ClassCastException or bind the wrong TextView.
    super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.EditText) bindings[21]
        , (androidx.constraintlayout.widget.Group) bindings[26]
        , (app.binding.IncludeSoundTitleBinding) bindings[16]
        , (android.widget.ImageView) bindings[12]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.SeekBar) bindings[24]
        , (android.view.View) bindings[17]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[22]
        );
    // Registers the title bar as contained in this binding; its field changes are handled in
    // onSoundTitleChanged().
    setContainedBinding(this.titleBar);
    this.playIcon.setTag(null);
    this.avatarImage.setTag(null);
    // Slots 0 and 4 are held by this class; every other slot goes to the parent constructor in its
    // parameter order.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.levelIcon = (android.widget.ImageView) bindings[4];
    this.levelIcon.setTag(null);
    this.setupButton.setTag(null);
    this.emotionsText.setTag(null);
    this.introText.setTag(null);
    this.nicknameText.setTag(null);
    this.regenerateButton.setTag(null);
    this.changeDubberButton.setTag(null);
    this.insertPauseButton.setTag(null);
    this.clearButton.setTag(null);
    this.bgmText.setTag(null);
    this.templateButton.setTag(null);
    this.saveButton.setTag(null);
    this.generateButton.setTag(null);
    setRootTag(root);
    // Each callback carries a source id from 1 to 10, and that id only selects a case in onClick;
    // executeBindings() decides which view gets which id.
    mCallback10 = new ClickCallback(this, 10);
    mCallback6 = new ClickCallback(this, 6);
    mCallback1 = new ClickCallback(this, 1);
    mCallback7 = new ClickCallback(this, 7);
    mCallback3 = new ClickCallback(this, 3);
    mCallback2 = new ClickCallback(this, 2);
    mCallback8 = new ClickCallback(this, 8);
    mCallback4 = new ClickCallback(this, 4);
    mCallback9 = new ClickCallback(this, 9);
    mCallback5 = new ClickCallback(this, 5);
    // The callbacks are assigned before invalidateAll(), so they are already non-null when the rebind-all pass
    // wires them.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included title bar, because the constructor declares a field count of
    // 1.
    switch (localFieldId) {
      case 0 :
        // The cast holds because local field 0 only ever carries the title bar binding.
        return onSoundTitleChanged((app.binding.IncludeSoundTitleBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onSoundTitleChanged(app.binding.IncludeSoundTitleBinding SoundTitle, int fieldId) {
    // Only field id 0 of the title bar dirties this binding (bit 0x1). executeBindings() has no branch for that
    // bit, so it only keeps hasPendingBindings() reporting pending work until the next pass.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The title bar receives the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title bar counts as pending here too.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Resets to the rebind-all bit alone, dropping any earlier marks, then resets the title bar
      // the same way.
      mDirtyFlags = 0x8L;
    }
    titleBar.invalidateAll();
    // One pass is scheduled; the title bar is rebound inside it through executeBindingsOn at the
    // end of executeBindings().
    requestRebind();
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll() narrows it to 0x8 before the
   * first pass.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): details
      flag 2 (0x4L): clickListener
      flag 3 (0x8L): rebind all
      flag 4 (0x10L): details.hasEmotions false
      flag 5 (0x20L): details.hasEmotions true
      flag 6 (0x40L): details.rate == 1 false
      flag 7 (0x80L): details.rate == 1 true
      flag 8 (0x100L): details.rate == 0 false
      flag 9 (0x200L): details.rate == 0 true
    flag mapping end*/
  @Override
  public void setDetails(DubberDetailsBean details) {
    mDetails = details;
    synchronized(this) {
      // Bit 0x2 is part of the 0xa mask, so a new details bean rewrites the avatar, the level icon
      // and all three texts.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.details);
    super.requestRebind();
  }
  @Override
  public void setClickListener(NoRepeatClickListener clickListener) {
    // onClick reads this field at click time. For that reason executeBindings() never checks bit 0x4, and the
    // views need no rewiring when the listener changes.
    mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and zeroes the bits under the lock; a setter called during this pass sets its bit
      // again and schedules another.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DubberDetailsBean details = mDetails;
    // Defaults that stand when details is null: no emotions, rate 0 and null strings.
    boolean detailsHasEmotions = false;
    int detailsRate = 0;
    boolean detailsRate1 = false;
    boolean detailsRate0 = false;
    java.lang.String detailsIntro = null;
    java.lang.String detailsAvatar = null;
    java.lang.String detailsNickname = null;
    java.lang.String emotionCountText = null;
    Drawable levelIconDrawable = null;

    // Mask 0xa is details (0x2) plus rebind all (0x8). Null details leave rate 0 and hasEmotions
    // false, so the icon is cleared and the count text is empty.
    if ((dirtyFlags & 0xaL) != 0) {

      if (details != null) {
        detailsIntro = details.getIntro();
        // Only the flag is read here; the emotion list itself is read later, and only when this is
        // true.
        detailsHasEmotions = details.hasEmotions();
        detailsRate = details.getRate();
        detailsAvatar = details.getAvatar();
        detailsNickname = details.getNickname();
      }
      // The branch bits 0x10 to 0x200 are set only on this local copy; they steer the later steps
      // of this same pass.
      if (detailsHasEmotions) {
        dirtyFlags |= 0x20L;
      } else {
        dirtyFlags |= 0x10L;
      }

      detailsRate0 = (detailsRate) == (0);
      if (detailsRate0) {
        dirtyFlags |= 0x200L;
      } else {
        dirtyFlags |= 0x100L;
      }
    }
    // Example: three entries in the emotion audio list put 3 between the fixed prefix and suffix.
    // A null list counts as 0.
    if ((dirtyFlags & 0x20L) != 0) {
      List<?> detailsEmotionAudioList = null;
      if (details != null) {
        detailsEmotionAudioList = details.getEmotionAudioList();
      }
      int detailsEmotionAudioListSize =
          detailsEmotionAudioList != null ? detailsEmotionAudioList.size() : 0;
      emotionCountText = "\uff08" + detailsEmotionAudioListSize + "\u79cd\u60c5\u7eea\uff09";
    }
    // This block runs only when rate is not 0. Example: rate 1 picks icon_level_a_dubber; any
    // other nonzero rate, such as 2, picks icon_super_dubber.
    if ((dirtyFlags & 0x100L) != 0) {
      detailsRate1 = (detailsRate) == (1);
      if (detailsRate1) {
        dirtyFlags |= 0x80L;
      } else {
        dirtyFlags |= 0x40L;
      }
      levelIconDrawable = AppCompatResources.getDrawable(levelIcon.getContext(), detailsRate1
          ? com.ralvero.soundeffect.R.drawable.icon_level_a_dubber
          : com.ralvero.soundeffect.R.drawable.icon_super_dubber);
    }
    // This block must run after those above so its values win. Rate 0 always ends with no icon,
    // and hasEmotions false gives an empty text where the count block left null.
    if ((dirtyFlags & 0xaL) != 0) {
      // Example: details with hasEmotions true and rate 2 set 0x20 and 0x100, so the count and
      // icon come from the blocks above and nothing is overwritten here; null details set 0x10 and
      // 0x200 and end here with an empty count and no icon.
      if (!detailsHasEmotions) {
        emotionCountText = "";
      }
      if (detailsRate0) {
        levelIconDrawable = null;
      }
    }
    // Listeners are wired only on a full rebind. The callbacks are final and read the listener
    // when clicked, so a later listener change needs no rewiring.
    if ((dirtyFlags & 0x8L) != 0) {
      // Example: tapping saveButton runs mCallback9, so onClick receives source id 9 and the
      // saveButton view.
      this.playIcon.setOnClickListener(this.mCallback7);
      this.setupButton.setOnClickListener(this.mCallback2);
      this.regenerateButton.setOnClickListener(this.mCallback5);
      this.changeDubberButton.setOnClickListener(this.mCallback4);
      this.insertPauseButton.setOnClickListener(this.mCallback6);
      this.clearButton.setOnClickListener(this.mCallback1);
      this.bgmText.setOnClickListener(this.mCallback8);
      this.templateButton.setOnClickListener(this.mCallback3);
      this.saveButton.setOnClickListener(this.mCallback9);
      this.generateButton.setOnClickListener(this.mCallback10);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // With null details, a null avatar, intro and nickname are passed straight through to the
      // views.
      DataBindUtils.loadImage(this.avatarImage, detailsAvatar, AppCompatResources.getDrawable(avatarImage.getContext(), com.ralvero.soundeffect.R.drawable.icon_dubber_avatar_placeholder));
      // A null drawable clears any icon left from an earlier bean.
      ImageViewBindingAdapter.setImageDrawable(this.levelIcon, levelIconDrawable);
      TextViewBindingAdapter.setText(this.emotionsText, emotionCountText);
      TextViewBindingAdapter.setText(this.introText, detailsIntro);
      TextViewBindingAdapter.setText(this.nicknameText, detailsNickname);
    }
    // The call on the included title bar runs on every pass, whatever bits are set here.
    executeBindingsOn(this.titleBar);
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // All ten cases do the same thing: they forward the clicked view to the listener current at
    // click time, so the listener tells buttons apart by the view. A null listener makes the click
    // do nothing.
    switch(sourceId) {
      case 1: {
        NoRepeatClickListener clickListener = mClickListener;
        if (clickListener != null) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        NoRepeatClickListener clickListener = mClickListener;
        if (clickListener != null) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        NoRepeatClickListener clickListener = mClickListener;
        if (clickListener != null) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        NoRepeatClickListener clickListener = mClickListener;
        if (clickListener != null) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 5: {
        NoRepeatClickListener clickListener = mClickListener;
        if (clickListener != null) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 6: {
        NoRepeatClickListener clickListener = mClickListener;
        if (clickListener != null) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 7: {
        NoRepeatClickListener clickListener = mClickListener;
        if (clickListener != null) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 8: {
        NoRepeatClickListener clickListener = mClickListener;
        if (clickListener != null) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 9: {
        NoRepeatClickListener clickListener = mClickListener;
        if (clickListener != null) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 10: {
        NoRepeatClickListener clickListener = mClickListener;
        if (clickListener != null) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false; a value of the wrong type throws ClassCastException from the
    // cast.
    if (BR.details == variableId) {
      setDetails((DubberDetailsBean) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((NoRepeatClickListener) variable);
    } else {
      return false;
    }
    return true;
  }
}
