/*
 * Base binding for a category item that keeps one name TextView and a bindable DubberCategoryBean.
 * Subclasses implement setDubberCategory, and getDubberCategory returns what mDubberCategory
 * holds, null until it is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.DubberCategoryBean;

public abstract class BaseDubberCategoryBinding extends ViewDataBinding {
  public final TextView nameText;

  @Bindable
  protected DubberCategoryBean mDubberCategory;

  public BaseDubberCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public DubberCategoryBean getDubberCategory() {
    return mDubberCategory;
  }

  public abstract void setDubberCategory(DubberCategoryBean category);
}
