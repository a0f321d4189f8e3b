/*
 * Abstract base for a copywriting record row binding. It holds the container and title views
 * passed in by its subclass, along with the bound CopywritingRecordBean. getItem returns the
 * stored bean, while setItem is left to the subclass, which stores the bean and schedules a
 * rebind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.oxgrass.arch.model.bean.CopywritingRecordBean;

/** A copywriting record row: its container and title. */
public abstract class CopywritingRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    /**
     * Written by the subclass's setItem and read back by getItem.
     */
    @Bindable
    protected CopywritingRecordBean mItem;

    /**
     * The views arrive already mapped, so this constructor only stores them after the
     * ViewDataBinding setup.
     */
    protected CopywritingRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }

    @Nullable
    public CopywritingRecordBean getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable CopywritingRecordBean item);
}
