/*
 * Abstract binding for the text extraction screen. Its public surface is the included sound title
 * binding, which the subclass builds from the mapped views and keeps rebinding.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TxtExtractActivityBinding extends ViewDataBinding {

  /**
   * Public, so callers reach the title's own views and variables through it.
   */
  public final IncludeSoundTitleBinding soundTitle;

  /**
   * Of the title, tab layout, top view and pager, only the included title binding is kept as a
   * field.
   */
  public TxtExtractActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSoundTitleBinding soundTitle, TabLayout tlExtract, View topView,
      ViewPager2 vpExtract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.soundTitle = soundTitle;
  }
}
