/*
 * Holds a settings screen's views for data binding: a RecyclerView list and the nested binding of
 * an included sound title section.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingListBinding extends ViewDataBinding {

  public final RecyclerView settingList;

  public final IncludeSoundTitleBinding soundTitle;

  public SettingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSetting, IncludeSoundTitleBinding soundTitle, View topView) {
    // The base constructor takes the component, root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingList = rvSetting;
    this.soundTitle = soundTitle;
  }
}
