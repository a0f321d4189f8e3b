/*
 * Abstract data-binding base for a screen with a content frame; each subclass decides how its
 * click listener is applied.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.utils.NoRepeatClickListener;

public abstract class ContentBaseBinding extends ViewDataBinding {
    public NoRepeatClickListener clickListener;

    public ContentBaseBinding(Object _bindingComponent , View _root , int _localFieldCount
            , FrameLayout contentLayout
            , View topView
    ) {
        // Only the binding component, root and local field count are passed to ViewDataBinding.
        super(_bindingComponent , _root , _localFieldCount) ;
    }

    public abstract void setClickListener(@Nullable NoRepeatClickListener noRepeatClickListener);
}
