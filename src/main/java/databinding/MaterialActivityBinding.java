/*
 * Abstract binding base for a layout with a search input, tab layout, view pager, empty text and
 * an included title binding, plus a bindable NoRepeatClickListener. A subclass maps the views and
 * passes them in positional order to the constructor, which stores them as public fields. The
 * subclass implements setClickListener to store the listener and schedule a rebind.
 * getClickListener only reads the protected field.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Abstract base for the search tab layout, holding the input, tabs, pager, empty view and included
 * title.
 */
public abstract class MaterialActivityBinding extends ViewDataBinding {

    @Bindable
    protected com.oxgrass.arch.utils.NoRepeatClickListener mClickListener;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final IncludeSoundTitleBinding titleBinding;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView emptyView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Views are matched by position, so this parameter order must stay in step with the subclass's
     * super call.
     */
    public MaterialActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull AppCompatEditText searchInput, @NonNull FrameLayout tabLine, @NonNull LinearLayoutCompat line
        , @NonNull IncludeSoundTitleBinding titleBinding, @NonNull TabLayout tabLayout, @NonNull View tabIndicator
        , @NonNull AppCompatTextView emptyView, @NonNull ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.titleBinding = titleBinding;
        this.tabLayout = tabLayout;
        this.emptyView = emptyView;
        this.viewPager = viewPager;
    }

    /**
     * Abstract so that the subclass decides which dirty bit to set and which views receive the
     * listener.
     */
    public abstract void setClickListener(@Nullable com.oxgrass.arch.utils.NoRepeatClickListener clickListener);

    /**
     * Returns whatever the subclass last stored, which is null before any assignment.
     */
    public com.oxgrass.arch.utils.NoRepeatClickListener getClickListener() {
        return mClickListener;
    }

}
