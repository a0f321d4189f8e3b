/*
 * Declares the tab screen's fields: the container layout, the included title binding, the category
 * tabs and the category pager, all set once by a subclass. The top view is passed in but not kept.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Tabbed page binding with an included title, a TabLayout and a ViewPager2.
 */
public abstract class VoiceRecognitionActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final IncludeSoundTitleBinding includedBinding;
    @NonNull
    public final TabLayout tlCategory;
    @NonNull
    public final ViewPager2 vpCategory;

    /**
     * The top view is accepted as a parameter, but no field holds it.
     */
    public VoiceRecognitionActivityBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout container,
            IncludeSoundTitleBinding toolbar,
            TabLayout tlCategory,
            View top,
            ViewPager2 vpCategory
    ) {
        // localFieldCount is the number of observable local fields the subclass tracks. The
        // implementation passes 1, for the included title.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        // The toolbar parameter becomes includedBinding, the child binding that the subclass
        // forwards its calls to.
        this.includedBinding = toolbar;
        this.tlCategory = tlCategory;
        this.vpCategory = vpCategory;
    }
}
