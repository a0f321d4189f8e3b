/*
 * Abstract item binding that keeps four views under new names, plus one bindable
 * ProfitableProjectsBean. maskImage becomes imageView, textContain becomes starLayout, and
 * titleText and contentText become titleView and descView. setProject is implemented by the
 * concrete subclass, and getProject reads the field back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.ProfitableProjectsBean;

/**
 * Item binding that shows a ProfitableProjectsBean with a masked image and a text block.
 */
public abstract class ProjectsItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView imageView;
    @NonNull
    public final LinearLayoutCompat starLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    /**
     * Nothing in this class writes it, so it is null until the subclass assigns it.
     */
    @Bindable
    protected ProfitableProjectsBean mProject;

    /**
     * The nameText and timeText parameters are accepted but not stored, so only four views are
     * reachable from this binding.
     */
    public ProjectsItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RoundedImageView maskImage,
            LinearLayoutCompat textContain,
            TextView nameText,
            TextView timeText,
            TextView titleText,
            TextView contentText
    ) {
        // nameText, timeText, titleText and contentText are four TextViews in a row, so only their
        // position in the subclass's super call decides which two end up in titleView and
        // descView.
        super(bindingComponent, root, localFieldCount);
        this.imageView = maskImage;
        this.starLayout = textContain;
        this.titleView = titleText;
        this.descView = contentText;
    }

    /**
     * Implementations store the bean and schedule a rebind. Null is accepted.
     */
    public abstract void setProject(@Nullable ProfitableProjectsBean project);

    @Nullable
    public ProfitableProjectsBean getProject() {
        return mProject;
    }
}
