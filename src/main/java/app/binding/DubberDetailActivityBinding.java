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

    @Bindable
    protected com.oxgrass.arch.model.bean.DubberDetailsBean mDubberDetails;
    @NonNull
    public final ImageView dubbingTitle;
    @NonNull
    public final RoundedImageView avatarView;
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final RecyclerView listViewA;
    @NonNull
    public final RecyclerView listViewB;
    @NonNull
    public final IncludeSoundTitleBinding titleBinding;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView emotionView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView statusView;

    /**
     * Views are matched by position, so this parameter order must stay in step with the subclass's
     * super call.
     */
    public DubberDetailActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout rootLayout, @NonNull ImageView dubbingTitle, @NonNull RoundedImageView avatarView
        , @NonNull RecyclerView contentList, @NonNull RecyclerView tagList, @NonNull RecyclerView listViewA
        , @NonNull RecyclerView listViewB, @NonNull IncludeSoundTitleBinding titleBinding, @NonNull View topView
        , @NonNull TextView contentView, @NonNull TextView emotionView, @NonNull TextView nameView
        , @NonNull TextView timeView, @NonNull TextView statusView, @NonNull View bgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dubbingTitle = dubbingTitle;
        this.avatarView = avatarView;
        this.contentList = contentList;
        this.tagList = tagList;
        this.listViewA = listViewA;
        this.listViewB = listViewB;
        this.titleBinding = titleBinding;
        this.contentView = contentView;
        this.emotionView = emotionView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.statusView = statusView;
    }
    public com.oxgrass.arch.model.bean.DubberDetailsBean getDubberDetails() {
        return mDubberDetails;
    }

    public abstract void setDubberDetails(@Nullable com.oxgrass.arch.model.bean.DubberDetailsBean dubberDetails);

}
