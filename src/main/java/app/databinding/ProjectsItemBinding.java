package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.ProfitableProjectsBean;

/**
 * Item binding that shows a ProfitableProjectsBean with a masked image and a text block.
 */
public abstract class ProjectsItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView maskImage;
    @NonNull
    public final LinearLayoutCompat textContain;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    public ProfitableProjectsBean projects;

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
        super(bindingComponent, root, localFieldCount);
        this.maskImage = maskImage;
        this.textContain = textContain;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    /**
     * Implementations store the bean and schedule a rebind. Null is accepted.
     */
    public abstract void setProjects(@Nullable ProfitableProjectsBean projects);
}
