/*
 * Abstract data-binding base for a layout built around one RecyclerView, kept in a final field,
 * with a bound SoundComposeCategoryBean whose setter the concrete binding supplies.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oxgrass.arch.model.bean.SoundComposeCategoryBean;

public abstract class ComposeCategoryBindingBase extends ViewDataBinding {
  @Bindable
  protected SoundComposeCategoryBean mComposeCategory;

  public final RecyclerView list;

  public ComposeCategoryBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * Returns the field as is, so it is null until a category has been assigned.
   */
  public SoundComposeCategoryBean getComposeCategory() {
    return mComposeCategory;
  }

  public abstract void setComposeCategory(SoundComposeCategoryBean composeCategory);
}
