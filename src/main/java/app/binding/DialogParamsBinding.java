/*
 * Abstract data-binding holder for a dialog layout with a title TextView and a bindable
 * DialogParamsBean. Subclasses implement setParams, and getParams returns whatever mParams
 * currently holds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.DialogParamsBean;

public abstract class DialogParamsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  protected DialogParamsBean mParams;

  public DialogParamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public DialogParamsBean getParams() {
    return mParams;
  }

  public abstract void setParams(@Nullable DialogParamsBean params);
}
