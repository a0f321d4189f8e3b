/*
 * Abstract data binding for a title bar with a back icon, a title and a right-hand operation text
 * inside a container. The constructor stores the four views and points every alias field at one of
 * them, so the extra names add no views of their own. The click listener is a plain public field,
 * and applying one is left to each subclass's setClickListener.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.utils.NoRepeatClickListener;

public abstract class TitleBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView operationText;
    /** The same views under the names the screens use for them. */
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final AppCompatImageView ivBack, backButton, backImage;
    @NonNull
    public final AppCompatTextView tvTitle, tvRight, rightText;
    @Nullable
    public NoRepeatClickListener clickListener;

    public TitleBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container
            , AppCompatImageView backIcon
            , AppCompatTextView titleText
            , AppCompatTextView operationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.operationText = operationText;
        this.titleLayout = container;
        // Chained assignment: ivBack, backButton and backImage all reference backIcon, so hiding
        // or restyling through any one of them changes the same view.
        this.ivBack = this.backButton = this.backImage = backIcon;
        this.tvTitle = titleText;
        this.tvRight = this.rightText = operationText;
    }

    public abstract void setClickListener(@Nullable NoRepeatClickListener noRepeatClickListener);
}
