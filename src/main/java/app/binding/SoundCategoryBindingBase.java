/*
 * Abstract data-binding base that carries a SoundCategoryBean but holds no child views, so its
 * constructor only forwards its arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.SoundCategoryBean;

public abstract class SoundCategoryBindingBase extends ViewDataBinding {
  @Bindable
  protected SoundCategoryBean mCategory;

  public SoundCategoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null until a category has been assigned.
   */
  public SoundCategoryBean getCategory() {
    return mCategory;
  }

  public abstract void setCategory(SoundCategoryBean category);
}
