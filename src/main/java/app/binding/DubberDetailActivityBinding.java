/*
 * Abstract binding for the dubber details layout that stores twelve views and one bindable
 * DubberDetailsBean, leaving setDubberDetails to the concrete subclass. Of the fifteen views
 * passed in, dubberInfoLayout, topView and lineView are accepted but never stored, so this class
 * offers no field for them. titleBinding is a nested binding through which the included title
 * bar's views are reached.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract base holding the dubber details views and the bindable dubberDetails value. The
 * concrete subclass supplies the views by position.
 */
public abstract class DubberDetailActivityBinding extends ViewDataBinding {

    /**
     * Nothing in this class writes it, so getDubberDetails returns null until the subclass stores
     * a bean.
     */
    @Bindable
    protected com.oxgrass.arch.model.bean.DubberDetailsBean mDubberDetails;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final RoundedImageView avatarView;
    @NonNull
    public final RecyclerView emotionList;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final RecyclerView templateList;
    @NonNull
    public final RecyclerView videoList;
    @NonNull
    public final IncludeSoundTitleBinding titleBinding;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView emotionView;
    @NonNull
    public final TextView introView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView dubbingNowButton;

    /**
     * Views are matched by position, so this parameter order must stay in step with the subclass's
     * super call.
     */
    public DubberDetailActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout dubberInfoLayout, @NonNull ImageView collectIcon, @NonNull RoundedImageView avatarView
        , @NonNull RecyclerView emotionList, @NonNull RecyclerView tagList, @NonNull RecyclerView templateList
        , @NonNull RecyclerView videoList, @NonNull IncludeSoundTitleBinding titleBinding, @NonNull View topView
        , @NonNull TextView contentView, @NonNull TextView emotionView, @NonNull TextView introView
        , @NonNull TextView nameView, @NonNull TextView dubbingNowButton, @NonNull View lineView) {
        // Four RecyclerViews and five TextViews sit in adjacent slots, so a swapped list or text
        // argument still compiles and lands in the wrong field.
        super(_bindingComponent, _root, _localFieldCount);
        this.collectIcon = collectIcon;
        this.avatarView = avatarView;
        this.emotionList = emotionList;
        this.tagList = tagList;
        this.templateList = templateList;
        this.videoList = videoList;
        this.titleBinding = titleBinding;
        this.contentView = contentView;
        this.emotionView = emotionView;
        this.introView = introView;
        this.nameView = nameView;
        this.dubbingNowButton = dubbingNowButton;
    }
    /**
     * Carries no nullability annotation, yet it returns null while the field is unset.
     */
    public com.oxgrass.arch.model.bean.DubberDetailsBean getDubberDetails() {
        return mDubberDetails;
    }

    /**
     * The annotation allows null; how the bean is stored and the rebind scheduled is up to the
     * subclass.
     */
    public abstract void setDubberDetails(@Nullable com.oxgrass.arch.model.bean.DubberDetailsBean dubberDetails);

}
