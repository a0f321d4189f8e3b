package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Tools section: two cards, a container and a list. The subclass routes every click to one
 * listener.
 */
public abstract class ToolsBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat toolsCardOne;
    @NonNull
    public final LinearLayoutCompat toolsCardTwo;
    @NonNull
    public final ConstraintLayout toolsContainer;
    @NonNull
    public final RecyclerView toolsList;
    /**
     * One listener serves every clickable view, so it must tell them apart by the View it
     * receives.
     */

    @Bindable
    protected NoRepeatClickListener mClickListener;

    public ToolsBaseBinding(Object _bindingComponent , View _root , int _localFieldCount
            , LinearLayoutCompat cardOne
            , LinearLayoutCompat cardTwo
            , ConstraintLayout toolsContainer
            , ImageView iconOne
            , ImageView iconTwo
            , RecyclerView toolsList
            , View topView
            , TextView textTwo
    ) {
        super(_bindingComponent , _root , _localFieldCount) ;
        this.toolsCardOne = cardOne ;
        this.toolsCardTwo = cardTwo ;
        this.toolsContainer = toolsContainer ;
        this.toolsList = toolsList ;
    }

    public abstract void setClickListener(@Nullable NoRepeatClickListener noRepeatClickListener);

    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }
}
