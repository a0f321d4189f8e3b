/*
 * Abstract binding with one bindable CommonMenuBean. setItem is abstract and left to the concrete
 * subclass, while getItem returns the protected field, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.CommonMenuBean;

public abstract class ProfileMenuItemBinding extends ViewDataBinding {
  /**
   * No views are held here; the layout is driven only by this bean through setItem.
   */
  @Bindable
  protected CommonMenuBean mItem;

  public ProfileMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(CommonMenuBean item);

  public CommonMenuBean getItem() {
    return mItem;
  }
}
