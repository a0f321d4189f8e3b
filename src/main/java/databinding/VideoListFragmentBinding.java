/*
 * Abstract binding that exposes the video RecyclerView as a non-null final field, set once by the
 * generated subclass.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A video list inside a refresh layout, the root. No bound variable.
 */
public abstract class VideoListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVideo;

  /**
   * Protected, so only a subclass such as the generated implementation can construct it.
   */
  protected VideoListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideo = rvVideo;
  }
}
