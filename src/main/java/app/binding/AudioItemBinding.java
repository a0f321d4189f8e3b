/*
 * Holds the views of an audio list item and its bound AudioBean, and leaves subclasses to apply a
 * newly set bean to those views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.AudioBean;

public abstract class AudioItemBinding extends ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivItemPic;
    @NonNull
    public final pl.droidsonroids.gif.GifImageView gifImage;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    @Bindable
    protected AudioBean mAudio;


    public AudioItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView coverImage
        , pl.droidsonroids.gif.GifImageView gifImage
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor argument named coverImage is stored as ivItemPic, so callers pass the
        // rounded image view first, then the GIF view, then the title view.
        this.ivItemPic = coverImage;
        this.gifImage = gifImage;
        this.titleText = titleText;
    }
    public AudioBean getAudio() {
        return mAudio;
    }

    /**
     * Subclasses define how a bean, which may be null, reaches the views; getAudio reads mAudio,
     * so it returns only what an implementation stores there.
     */
    public abstract void setAudio(@Nullable AudioBean Audio);

}
