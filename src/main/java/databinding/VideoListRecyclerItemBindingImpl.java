/*
 * Binding for a dubber video card. It copies fields of a DubberVideoBean into two rounded images
 * and two text views. setDubberVideo, reached directly or through setVariable, stores the bean,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags. If either bit is set, it reads the title, the poster and the dubber's nickname
 * and avatar with null guards, then loads both images with placeholders and sets both texts. All
 * four views are rewritten together, whichever bit caused the pass.
 */
package databinding;

import com.ralvero.soundeffect.BR;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubberVideoBean;
import com.oxgrass.arch.utils.DataBindUtils;

public class VideoListRecyclerItemBindingImpl extends VideoListRecyclerItemBinding  {

    public static final IncludedLayouts includes = null;
    /**
     * No view is looked up by id. Every slot from 0 to 4 is a view whose tag the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout rootLayout;
    // variables
    public long mDirtyFlags = -1L;

    public VideoListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers slots 0 to 4, which the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    public VideoListRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the avatar and slot 1 the poster. Swapping them would load the dubber avatar
        // into the poster view.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[3]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.posterView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first pass, so binding runs even before any bean is set,
        // with every string null.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 lies inside the mask 3, so a reset rebinds all four views.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared atomically, so a setDubberVideo that arrives during
            // rendering is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults are null, so any missing level of the bean leaves its views bound to null.
        java.lang.String dubberVideoTitle = null;
        java.lang.String dubberVideoPoster = null;
        java.lang.String dubberVideoDubberNickname = null;
        java.lang.String dubberVideoDubberAvatar = null;
        com.oxgrass.arch.model.bean.DubberVideoBean dubberVideo = mDubberVideo;
        com.oxgrass.arch.model.bean.DubberConciseBean dubberVideoDubber = null;

        // After setDubberVideo alone the flags are 0x1, and 0x1 & 3 is nonzero, so the reads run.
        // After invalidateAll they are 2, and 2 & 3 is nonzero as well. With no new call the flags
        // are 0 and nothing is read.
        if ((dirtyFlags & 3L) != 0) {

                // A missing video leaves title, poster and dubber null. A video without a dubber
                // still gets its title and poster.
                if (dubberVideo != null) {
                    // read dubberVideo.title
                    dubberVideoTitle = dubberVideo.getTitle();
                    // read dubberVideo.poster
                    dubberVideoPoster = dubberVideo.getPoster();
                    // read dubberVideo.dubber
                    dubberVideoDubber = dubberVideo.getDubber();
                }
            // Checked outside the video check because dubberVideoDubber stays null when there is
            // no video, so this test also covers that case.
            if(dubberVideoDubber != null) {
                // read dubberVideo.dubber.nickname
                dubberVideoDubberNickname = dubberVideoDubber.getNickname();
                // read dubberVideo.dubber.avatar
                dubberVideoDubberAvatar = dubberVideoDubber.getAvatar();
            }
        }
        // Uses the same mask as above, so the views are updated exactly when the values were read.
        if ((dirtyFlags & 3L) != 0) {

            // The avatar and the poster use different placeholders: the dubber avatar drawable and
            // a square one.
            DataBindUtils.loadImage(this.avatarView, dubberVideoDubberAvatar, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.icon_dubber_avatar_placeholder));
            DataBindUtils.loadImage(this.posterView, dubberVideoPoster, AppCompatResources.getDrawable(this.posterView.getContext(), R.drawable.icon_square_placeholder));
            TextViewBindingAdapter.setText(this.nicknameView, dubberVideoDubberNickname);
            TextViewBindingAdapter.setText(this.titleView, dubberVideoTitle);
        }
    }

    /**
     * The bean is not observed as a local field, so no field change triggers a rebind here; only
     * setDubberVideo does.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void setDubberVideo(DubberVideoBean DubberVideo) {
        // Stored before the flag is set, so the pass requested below reads the new bean.
        this.mDubberVideo = DubberVideo;
        synchronized(this) {
            // Bit 1 marks the video as changed for the next executeBindings().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.dubberVideo is accepted. The cast throws ClassCastException when another type is
        // passed.
        if (BR.dubberVideo == variableId) {
            setDubberVideo((DubberVideoBean) variable);
        }
        else {
            // Other ids return false, so the caller knows the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }
}
