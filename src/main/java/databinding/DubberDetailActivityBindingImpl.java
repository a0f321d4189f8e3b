/*
 * Fills the dubber detail screen from one DubberDetailsBean and passes work on to the included
 * sound title binding. setDubberDetails raises bit 0x2, invalidateAll sets 0x4 and invalidates the
 * title, and a title change reported through onFieldChange raises 0x1. executeBindings takes the
 * bits under the lock and reads the bean only when 0x2 or 0x4 is set. From the bean it derives the
 * emotion text and the level icon, then writes the avatar, the icon and four texts. Last, it runs
 * the title binding's pending work. The lifecycle owner and pending checks are passed on to the
 * title as well.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;
import com.ralvero.soundeffect.BR;
import app.binding.DubberDetailActivityBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ralvero.soundeffect.R;
import com.oxgrass.arch.model.bean.DubberDetailsBean;
import com.oxgrass.arch.utils.DataBindUtils;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds one DubberDetailsBean into the dubber detail views. Slot 0 is the root, slots 1 to 6 are
 * bound views, slot 7 is the included title layout, and slots 8 to 16 are views reached only by
 * id.
 */
public class DubberDetailActivityBindingImpl extends DubberDetailActivityBinding 
      {

    /**
     * Of the 17 slots, slot 7 holds the included title layout attached under the root in slot 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(0, 
            new String[] {"include_sound_title"}, 
            new int[] {7}, 
            new int[] {R.layout.include_sound_title});
        VIEWS_WITH_IDS = new SparseIntArray();
        // These slot numbers must match the casts in the three-argument constructor. For example,
        // slot 9 becomes the first view passed to super.
        VIEWS_WITH_IDS.put(R.id.top_view, 8);
        VIEWS_WITH_IDS.put(R.id.cl_dubber_info, 9);
        VIEWS_WITH_IDS.put(R.id.iv_collect, 10);
        VIEWS_WITH_IDS.put(R.id.rv_tags, 11);
        VIEWS_WITH_IDS.put(R.id.view_line, 12);
        VIEWS_WITH_IDS.put(R.id.rv_emotion, 13);
        VIEWS_WITH_IDS.put(R.id.rv_video, 14);
        VIEWS_WITH_IDS.put(R.id.rv_template, 15);
        VIEWS_WITH_IDS.put(R.id.tv_dubbing_now, 16);
    }
    /**
     * Dirty bits: 0x1 means the title include changed, 0x2 means a new bean was set, and 0x4 means
     * full rebind. Bits 0x8 to 0x100 are set only inside executeBindings() to record which branch each
     * conditional took. Starting at -1 marks every bit dirty.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 4. It shows no drawable when the rate is 0.
     */
    @NonNull
    public final android.widget.ImageView levelIcon;

    public DubberDetailActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 17 covers every slot from 0 to 16 that the constructor reads.
        this(component, root, mapBindings(component, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }
    public DubberDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only the title include is observed, as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (IncludeSoundTitleBinding) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[12]
            );
        // A bound view's tag is cleared once bindings[] holds it. The id-only views in slots 8 to
        // 16 keep theirs.
        this.avatarView.setTag(null);
        // The root in slot 0 and the level icon in slot 4 are held by this class rather than
        // passed to super.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelIcon = (android.widget.ImageView) bindings[4];
        this.levelIcon.setTag(null);
        // Registers the title binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.titleBinding);
        this.contentView.setTag(null);
        this.emotionView.setTag(null);
        this.introView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, under the lock. Only when they are 0 does the title binding
        // decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a full rebind replaces any bits already pending.
            mDirtyFlags = 4;
        }
        // The included title is invalidated as well, so both are rebound together.
        titleBinding.invalidateAll();
        // rebind if needed
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((IncludeSoundTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBinding(IncludeSoundTitleBinding TitleBinding, int fieldId) {
        // Only field id 0 from the title marks this layout dirty. Any other id returns false and
        // is ignored.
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
        // The title binding gets the same owner as this binding.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDubberDetails(@Nullable DubberDetailsBean Bean) {
        // The bean is stored before the bit is raised, so any pass that sees 0x2 reads this bean.
        this.mDubberDetails = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dubberDetails);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A change that arrives during binding then
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bcontentView = null;
        boolean hasEmotions = false;
        // These defaults stay in place when the bean is null or only the title changed.
        int brate = 0;
        java.lang.String bemotionViewEmotionSID = null;
        java.lang.String bintroView = null;
        java.lang.String bavatarView = null;
        java.lang.String bnameView = null;
        // Read once, so the whole pass works on one bean even if setDubberDetails runs meanwhile.
        DubberDetailsBean bean = this.mDubberDetails;
        boolean rateIsZero = false;
        Drawable levelDrawable = null;

        // 0x6 covers a new bean or a full rebind. A title-only change (0x1) skips every bean read.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves the defaults in place: rate 0 hides the level icon,
                // hasEmotions false empties the emotion text, and all texts become null.
                if (bean != null) {
                    // read DubberDetails.hasEmotions
                    hasEmotions = bean.hasEmotions();
                    // read DubberDetails.rate
                    brate = bean.getRate();
                    // read DubberDetails.demoText
                    bcontentView = bean.getDemoText();
                    // read DubberDetails.intro
                    bintroView = bean.getIntro();
                    // read DubberDetails.avatar
                    bavatarView = bean.getAvatar();
                    // read DubberDetails.nickname
                    bnameView = bean.getNickname();
                }
            // Records the emotion branch: 0x100 when emotions exist, 0x80 otherwise. Only 0x100 is
            // tested further down.
            if((dirtyFlags & 0x6L) != 0) {
                if(hasEmotions) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read DubberDetails.rate == 0
            rateIsZero = (brate) == (0);
            // Example: rate 0 sets 0x40 and skips the drawable lookup, while rate 2 sets 0x20 and
            // a drawable is loaded below.
            if((dirtyFlags & 0x6L) != 0) {
                if(rateIsZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // 0x100 is set only when hasEmotions is true. For example, emotionsNum 3 yields "（3种情绪）".
        if ((dirtyFlags & 0x100L) != 0) {

                // read ("（") + (DubberDetails.emotionsNum) + ("种情绪）")
                bemotionViewEmotionSID = ("（") + (bean != null ? bean.getEmotionsNum() : 0) + ("种情绪）");
        }

        // 0x20 is set only for a non-zero rate, so the drawable is loaded only then. Rate 1 picks
        // the level A icon. Any other non-zero rate, such as 2 or -1, picks the super dubber icon.
        if ((dirtyFlags & 0x20L) != 0) {

                // read DubberDetails.rate == 1
                boolean isLevelA = (brate) == (1);
            // Bits 0x10 and 0x8 record which icon applies. The drawable choice itself uses
            // isLevelA directly.
            if((dirtyFlags & 0x20L) != 0) {
                if(isLevelA) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Loaded through AppCompatResources with the level icon's own context.
                levelDrawable = AppCompatResources.getDrawable(this.levelIcon.getContext(), isLevelA ? R.drawable.icon_level_a_dubber : R.drawable.icon_super_dubber);
        }

        // These hold the final values written below. Both stay null on a title-only pass, when
        // nothing is written.
        java.lang.String textViewAndroidTextRatedubberD0 = null;
        Drawable levelIconDrawable = null;
        if ((dirtyFlags & 0x6L) != 0) {

                // Without emotions the text is set to "" rather than null.
                textViewAndroidTextRatedubberD0 = !hasEmotions ? "" : bemotionViewEmotionSID;
                // Rate 0 clears the icon even if a drawable was chosen earlier.
                levelIconDrawable = rateIsZero ? null : levelDrawable;
        }

        if((dirtyFlags & 0x6L) != 0) {

            // The placeholder drawable is fetched again on every bean pass.
            DataBindUtils.loadImage(this.avatarView, bavatarView, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.icon_dubber_avatar_placeholder));
            // Example: a bean with rate 0 and no emotions clears the icon and sets the emotion
            // text to an empty string.
            ImageViewBindingAdapter.setImageDrawable(this.levelIcon, levelIconDrawable);
            TextViewBindingAdapter.setText(this.contentView, bcontentView);
            TextViewBindingAdapter.setText(this.emotionView, textViewAndroidTextRatedubberD0);
            TextViewBindingAdapter.setText(this.introView, bintroView);
            TextViewBindingAdapter.setText(this.nameView, bnameView);
        }
        // Runs on every pass and after the bean's views, so the title's pending work executes even
        // when none of this binding's bits are set.
        executeBindingsOn(titleBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false. A value that is not a DubberDetailsBean fails at the cast.
        if (BR.dubberDetails == variableId) {
            setDubberDetails((DubberDetailsBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
