/*
 * Abstract base binding that keeps only the project list and its refresh layout as public fields.
 * The implementation subclass supplies every view through the constructor, and ViewDataBinding
 * receives the component, root and local field count unchanged.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PopularFragmentBinding extends ViewDataBinding {
  public final RecyclerView projectList;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameter order must match the casts in PopularFragmentBindingImpl. avatar, image and topView are
   * accepted but not stored as fields.
   */
  public PopularFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar, ImageView image, RecyclerView projectList,
      SmartRefreshLayout refreshLayout, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectList = projectList;
    this.refreshLayout = refreshLayout;
  }
}
