/*
 * Abstract base binding for a tabbed screen that keeps an included title binding, a TabLayout and
 * a ViewPager2 as public final fields set once in the constructor.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TemplateActivityBinding extends ViewDataBinding {
  /**
   * This is an included title bar binding, not a view.
   */
  public final IncludeSoundTitleBinding toolbar;

  public final TabLayout tabs;

  public final ViewPager2 pager;

  /**
   * topView is accepted in order but not stored; only toolbar, tabs and pager are kept.
   */
  public TemplateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSoundTitleBinding toolbar, TabLayout tabs, View topView, ViewPager2 pager) {
    // The subclass passes slots 1, 3, 2 and 4, so the tab layout arrives before the top view.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.pager = pager;
  }
}
