/*
 * Base binding for an image list section that keeps four views: an icon image, a RecyclerView for
 * the items and two text views. It declares no bindable variables, so it has no getters or
 * setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseImageListBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final RecyclerView itemList;

  public final TextView firstText;

  public final TextView secondText;

  public BaseImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddImage, RecyclerView rvImages, TextView tvTitle, TextView tvTip,
      TextView ivErase) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from the field names: ivAddImage becomes iconImage, rvImages becomes
    // itemList, tvTitle becomes firstText and tvTip becomes secondText.
    this.iconImage = ivAddImage;
    this.itemList = rvImages;
    this.firstText = tvTitle;
    this.secondText = tvTip;
  }
}
