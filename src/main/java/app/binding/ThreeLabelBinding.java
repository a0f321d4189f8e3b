/*
 * Abstract data-binding holder for a layout of TextView labels. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and keeps the first three labels as
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  public ThreeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }
}
