/*
 * Abstract item binding that stores two TextViews under new names, tvPrice as priceText and
 * tvTitle as titleText, plus one bindable MemberPackageBean in mPack. setPack is left to the
 * concrete subclass, and getPack returns mPack, which is null until it is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.MemberPackageBean;

/**
 * Member package item with price and title texts, bound from memberPackage through
 * setMemberPackage.
 */
public abstract class VipPackageItemBinding extends ViewDataBinding {
  public final TextView priceText;

  public final TextView titleText;

  @Bindable
  protected MemberPackageBean mPack;

  /**
   * Both parameters are TextView, so price first and title second is fixed only by position.
   */
  public VipPackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = tvPrice;
    this.titleText = tvTitle;
  }

  public abstract void setPack(MemberPackageBean memberPackage);

  public MemberPackageBean getPack() {
    return mPack;
  }
}
