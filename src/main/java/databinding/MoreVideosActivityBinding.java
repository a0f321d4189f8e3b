/*
 * Holds the views of a link input page and a bindable click listener. A concrete subclass maps the
 * views, supplies them through the constructor and implements setClickListener.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Link input page: an edit box, a more-video list, an included title bar and two clickable texts.
 */
public abstract class MoreVideosActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText linkEdit;
    @NonNull
    public final RecyclerView moreVideoList;
    /**
     * The subclass's callbacks read this at click time, so replacing it needs no rebind. Null
     * makes clicks do nothing.
     */

    @Bindable
    protected NoRepeatClickListener mClickListener;
    /**
     * This is the included title bar's binding, not a plain view. The subclass forwards
     * invalidation and the lifecycle owner to it.
     */
    @NonNull
    public final IncludeSoundTitleBinding titleBar;
    @NonNull
    public final AppCompatTextView parseButton;
    @NonNull
    public final TextView clearButton;

    /**
     * topView and tipsText are accepted to match the subclass's mapped slots, but they are not
     * stored in any field.
     */
    public MoreVideosActivityBinding(Object _bindingComponent , View _root , int _localFieldCount
            , AppCompatEditText linkEdit
            , RecyclerView moreVideoList
            , IncludeSoundTitleBinding titleBar
            , View topView
            , AppCompatTextView parseButton
            , TextView clearButton
            , AppCompatTextView tipsText
    ) {
        super(_bindingComponent , _root , _localFieldCount) ;
        this.linkEdit = linkEdit ;
        this.moreVideoList = moreVideoList ;
        this.titleBar = titleBar ;
        this.parseButton = parseButton ;
        this.clearButton = clearButton ;
    }

    /**
     * Implementations store the listener in mClickListener and request a rebind. Null is allowed.
     */
    public abstract void setClickListener(@Nullable NoRepeatClickListener noRepeatClickListener);

    /**
     * Returns whatever the setter last stored, or null before any call.
     */
    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }
}
