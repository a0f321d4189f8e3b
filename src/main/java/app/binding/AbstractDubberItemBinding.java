/*
 * Holds the views of a dubber list item: avatar, emotion list, and the name, emotion and dubbing
 * texts. The generated subclass binds the DubberBean passed to setDubber into some of these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oxgrass.arch.model.bean.DubberBean;

public abstract class AbstractDubberItemBinding extends ViewDataBinding {

    public final ImageView avatarView;

    public final RecyclerView emotionList;

    public final TextView audioTextView;

    public final TextView dubbingTextView;

    public final TextView emotionsView;

    public final TextView nameView;

    /**
     * Stays null until setDubber in the subclass assigns it. getDubber returns that same reference
     * unchanged.
     */
    @Bindable
    protected DubberBean mDubber;

    /**
     * Every view argument is stored in its matching final field. No argument is dropped.
     */
    public AbstractDubberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatarView, RecyclerView emotionList, TextView audioTextView,
        TextView dubbingTextView, TextView emotionsView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.emotionList = emotionList;
        this.audioTextView = audioTextView;
        this.dubbingTextView = dubbingTextView;
        this.emotionsView = emotionsView;
        this.nameView = nameView;
    }

    public DubberBean getDubber() {
        return mDubber;
    }

    public abstract void setDubber(DubberBean dubber);
}
