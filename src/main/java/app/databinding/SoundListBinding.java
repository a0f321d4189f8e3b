/*
 * Holds only views, so callers handle list contents and refresh state through rvSecondCategory,
 * rvMusic and srlMusic. topView is taken by the constructor but not stored, so this class offers
 * no field for it.
 */
package app.databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract base with no bindable variable, holding two lists, a SmartRefreshLayout and the
 * included title.
 */
public abstract class SoundListBinding extends ViewDataBinding {

    /**
     * rvSecondCategory and rvMusic are both RecyclerView and adjacent in the constructor, so their
     * order decides which list each field holds.
     */
    @NonNull
    public final RecyclerView rvSecondCategory;
    @NonNull
    public final RecyclerView rvMusic;
    @NonNull
    public final SmartRefreshLayout srlMusic;
    /**
     * Nested binding of the included title, so its views are reached through
     * IncludeSoundTitleBinding.
     */
    @NonNull
    public final IncludeSoundTitleBinding titleBar;

    /**
     * Views are matched by position, so this parameter order must stay in step with the subclass's
     * super call.
     */
    public SoundListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull RecyclerView rvSecondCategory, @NonNull RecyclerView rvMusic
        , @NonNull SmartRefreshLayout srlMusic, @NonNull IncludeSoundTitleBinding titleBar
        , @NonNull View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSecondCategory = rvSecondCategory;
        this.rvMusic = rvMusic;
        this.srlMusic = srlMusic;
        this.titleBar = titleBar;
    }

}
