package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.SoundCategoryBean;

public abstract class SoundCategoryBindingBase extends ViewDataBinding {
  /**
   * Assigned by setCategory, which also sets dirty bit 0 so the next rebind reads it.
   */
  public SoundCategoryBean mCategory;

  public SoundCategoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategory(SoundCategoryBean category);
}
