package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oxgrass.arch.model.bean.DubberDetailsBean;
import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Dubber details page: many text views, an input box, a SeekBar, a list and an included title bar.
 * The bound variables are the details and a click listener.
 */
public abstract class DubberDetailsBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final Group group;
    /**
     * Included child binding with its own pending state and rebind cycle.
     */
    @NonNull
    public final TitleBarBaseBinding titleBar;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RoundedImageView coverView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;
    /**
     * Both variables are nullable and are supplied through the abstract setters below.
     */
    @Nullable
    @Bindable
    protected DubberDetailsBean mDetails;
    @Nullable
    @Bindable
    protected NoRepeatClickListener mClickListener;

    /**
     * Arguments are positional, so each view must stay at the position matching the field it is
     * assigned to.
     */
    public DubberDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout subLayout
            , ConstraintLayout footerLayout
            , EditText inputEdit
            , Group group
            , TitleBarBaseBinding titleBar
            , ImageView avatarImage
            , RoundedImageView coverView
            , LinearLayoutCompat infoLayout
            , RecyclerView listView
            , SeekBar progressBar
            , View topView
            , TextView nameText
            , TextView typeText
            , TextView timeText
            , TextView sizeText
            , TextView statusText
            , TextView countText
            , TextView tagText
            , TextView contentText
            , TextView dateText
            , TextView authorText
            , TextView priceText
            , TextView stateText
            , TextView hintText
            , TextView footerText
    ) {
        // localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.group = group;
        this.titleBar = titleBar;
        this.avatarImage = avatarImage;
        this.coverView = coverView;
        this.listView = listView;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.typeText = typeText;
        this.timeText = timeText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.countText = countText;
        this.tagText = tagText;
        this.contentText = contentText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.priceText = priceText;
        this.stateText = stateText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    public DubberDetailsBean getDetails() {
        return mDetails;
    }

    public abstract void setDetails(@Nullable DubberDetailsBean details);

    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setClickListener(@Nullable NoRepeatClickListener noRepeatClickListener);
}
