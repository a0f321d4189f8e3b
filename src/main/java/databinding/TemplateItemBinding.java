/*
 * Abstract binding for one template row. It holds the title and play button views and a bindable
 * TemplateBean that only a subclass can assign through setTemplate. getTemplate returns whatever
 * was last assigned, which is null before that.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One promotion template row: its title and a play button; the adapter sets the play state.
 */
public abstract class TemplateItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.ImageView playButton;

  @Bindable
  protected com.oxgrass.arch.model.bean.TemplateBean mTemplate;

  protected TemplateItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView, android.widget.ImageView playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.playButton = playButton;
  }

  public abstract void setTemplate(@Nullable com.oxgrass.arch.model.bean.TemplateBean template);

  @Nullable
  public com.oxgrass.arch.model.bean.TemplateBean getTemplate() {
    return mTemplate;
  }
}
