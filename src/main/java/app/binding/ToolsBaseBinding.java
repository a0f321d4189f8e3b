/*
 * Abstract data binding that exposes the section's three cards and the tools list as fields. The
 * constructor forwards the binding component, root and field count to ViewDataBinding and keeps
 * four of its view arguments. topImage, videoToTextIcon, topView and videoToTextLabel are not
 * stored. The listener is read through a plain getter and written through an abstract setter.
 */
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
 * Tools section: the dubbing template, text extract and video-to-text cards and the tools list.
 * The subclass routes every click to one listener.
 */
public abstract class ToolsBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat videoToTextCard;
    @NonNull
    public final LinearLayoutCompat textExtractCard;
    @NonNull
    public final ConstraintLayout dubbingTemplateCard;
    @NonNull
    public final RecyclerView toolsList;

    /**
     * getClickListener returns this field as held, so it is null until a subclass stores a
     * listener.
     */
    @Bindable
    protected NoRepeatClickListener mClickListener;

    public ToolsBaseBinding(Object _bindingComponent , View _root , int _localFieldCount
            , LinearLayoutCompat videoToTextCard
            , LinearLayoutCompat textExtractCard
            , ConstraintLayout dubbingTemplateCard
            , ImageView topImage
            , ImageView videoToTextIcon
            , RecyclerView toolsList
            , View topView
            , TextView videoToTextLabel
    ) {
        super(_bindingComponent , _root , _localFieldCount) ;
        this.videoToTextCard = videoToTextCard ;
        this.textExtractCard = textExtractCard ;
        this.dubbingTemplateCard = dubbingTemplateCard ;
        this.toolsList = toolsList ;
    }

    public abstract void setClickListener(@Nullable NoRepeatClickListener noRepeatClickListener);

    /**
     * A plain read with no fallback, so callers must handle null.
     */
    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }
}
