/*
 * Abstract binding that exposes nine views of the member page as public final fields. With no
 * bound variables or setters, callers fill in prices, the package list and the payment choice on
 * the views directly. The constructor stores its arguments in the order given.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the member page: back icon, annual package card, other packages, payment choice and buy button. No bound variable.
 */
public abstract class MemberActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vipSelect;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPerDay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.RadioGroup payGroup;

  @NonNull
  public final android.widget.RadioButton rbWx;

  @NonNull
  public final android.widget.RadioButton rbAlipay;

  @NonNull
  public final android.widget.TextView buyButton;

  /**
   * tvPrice, tvPerDay and buyButton are all TextView, and rbWx and rbAlipay are both RadioButton,
   * so swapping those arguments compiles without any warning.
   */
  protected MemberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView back, androidx.constraintlayout.widget.ConstraintLayout vipSelect, android.widget.TextView tvPrice, android.widget.TextView tvPerDay, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RadioGroup payGroup, android.widget.RadioButton rbWx, android.widget.RadioButton rbAlipay, android.widget.TextView buyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.vipSelect = vipSelect;
    this.tvPrice = tvPrice;
    this.tvPerDay = tvPerDay;
    this.recyclerView = recyclerView;
    this.payGroup = payGroup;
    this.rbWx = rbWx;
    this.rbAlipay = rbAlipay;
    this.buyButton = buyButton;
  }
}
