package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.CommonMenuBean;

public abstract class CommonMenuBindingBase extends ViewDataBinding {
  /**
   * No views are held here; the layout is driven only by this bean through setMenu.
   */
  public CommonMenuBean mMenu;

  public CommonMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMenu(CommonMenuBean menu);
}
