/*
 * Typed access to a video paging screen's root, back image and ViewPager2. The top view passed to
 * the constructor is not stored, and with no data variables the caller configures the pager and
 * the back image.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class VideoPagerBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView backImage;

  public final ViewPager2 videoPager;

  public VideoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout root, AppCompatImageView backImage, View topView, ViewPager2 videoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.backImage = backImage;
    this.videoPager = videoPager;
  }
}
