/*
 * Abstract data binding that exposes the page's input, playback, emotion list and action views as
 * final fields. The constructor hands the binding component, root and field count to
 * ViewDataBinding, then stores the views it receives. The two bindable variables, details and
 * click listener, are read through plain getters and written through abstract setters that
 * subclasses implement. The nested title bar arrives as its own TitleBarBaseBinding rather than as
 * loose views.
 */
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
 * Dubbing edit page (dubbing_edit_activity): the chosen dubber's details, the text box with its
 * tools, the player and the setting buttons under an included title bar. The bound variables are the
 * dubber's details and a click listener.
 */
public abstract class DubberDetailsBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    /**
     * A ConstraintLayout Group, so one visibility change applies to every view it references.
     */
    @NonNull
    public final Group group;
    /**
     * Binding of the included title bar; its views and click listener are reached through this
     * object rather than through fields here.
     */
    @NonNull
    public final TitleBarBaseBinding titleBar;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final RecyclerView emotionList;
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView setupButton;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final TextView insertPauseButton;
    @NonNull
    public final TextView changeDubberButton;
    @NonNull
    public final TextView bgmText;
    @NonNull
    public final TextView templateButton;
    @NonNull
    public final TextView introText;
    @NonNull
    public final TextView emotionsText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView generateButton;
    @NonNull
    public final TextView regenerateButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView textCountText;
    /**
     * getDetails returns this field unchanged, so it is null until a subclass stores a bean.
     */
    @Nullable
    @Bindable
    protected DubberDetailsBean mDetails;
    /**
     * getClickListener returns this field as held, so it is null until a subclass stores a
     * listener.
     */
    @Nullable
    @Bindable
    protected NoRepeatClickListener mClickListener;

    /**
     * dubberInfoLayout, contentLayout, settingLayout and topView are taken but not stored; every
     * other view argument becomes the field of the same name.
     */
    public DubberDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout dubberInfoLayout
            , ConstraintLayout contentLayout
            , EditText inputEdit
            , Group group
            , TitleBarBaseBinding titleBar
            , ImageView playIcon
            , RoundedImageView avatarImage
            , LinearLayoutCompat settingLayout
            , RecyclerView emotionList
            , SeekBar progressBar
            , View topView
            , TextView durationText
            , TextView setupButton
            , TextView clearButton
            , TextView insertPauseButton
            , TextView changeDubberButton
            , TextView bgmText
            , TextView templateButton
            , TextView introText
            , TextView emotionsText
            , TextView nicknameText
            , TextView generateButton
            , TextView regenerateButton
            , TextView saveButton
            , TextView textCountText
    ) {
        // Java requires the super call first, and the fields below are final, so each is set
        // exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.group = group;
        this.titleBar = titleBar;
        this.playIcon = playIcon;
        this.avatarImage = avatarImage;
        this.emotionList = emotionList;
        this.progressBar = progressBar;
        this.durationText = durationText;
        this.setupButton = setupButton;
        this.clearButton = clearButton;
        this.insertPauseButton = insertPauseButton;
        this.changeDubberButton = changeDubberButton;
        this.bgmText = bgmText;
        this.templateButton = templateButton;
        this.introText = introText;
        this.emotionsText = emotionsText;
        this.nicknameText = nicknameText;
        this.generateButton = generateButton;
        this.regenerateButton = regenerateButton;
        this.saveButton = saveButton;
        this.textCountText = textCountText;
    }

    public DubberDetailsBean getDetails() {
        return mDetails;
    }

    /**
     * Subclasses apply the bean to the bound views; the annotation allows null.
     */
    public abstract void setDetails(@Nullable DubberDetailsBean details);

    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setClickListener(@Nullable NoRepeatClickListener noRepeatClickListener);
}
