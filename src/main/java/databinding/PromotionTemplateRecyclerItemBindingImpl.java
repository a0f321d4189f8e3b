/*
 * Template row binding that shows a TemplateBean's title in titleView. The constructor maps the
 * root, title and play button into three slots and invalidates. setTemplate and setVariable store
 * the bean and set bit 1, and invalidateAll sets bit 2. executeBindings clears the flags and
 * rewrites the title when either bit was set. The play button is passed to the base class and not
 * bound here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralvero.soundeffect.BR;
import com.ralvero.soundeffect.R;

public class PromotionTemplateRecyclerItemBindingImpl extends TemplateItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.play_button, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1 marks everything pending until invalidateAll in the constructor sets it to 2.
   */
  private long mDirtyFlags = -1L;

  public PromotionTemplateRecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Private: instances are built through the public constructor, which maps the slots first.
   */
  private PromotionTemplateRecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.template == variableId) {
      setTemplate((com.oxgrass.arch.model.bean.TemplateBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTemplate(@Nullable com.oxgrass.arch.model.bean.TemplateBean template) {
    this.mTemplate = template;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Unlike the other setters in this package, this one notifies with BR.template rather than a
    // literal id.
    notifyPropertyChanged(BR.template);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oxgrass.arch.model.bean.TemplateBean template = mTemplate;
    java.lang.String templateTitle = null;
    // Example: a null template with bit 1 set still reaches setText with null, which clears the
    // title. Flags of 0 skip the block and keep the old text.
    if ((dirtyFlags & 0x3L) != 0) {
      if (template != null) {
        // read template.title
        templateTitle = template.getTitle();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, templateTitle);
    }
  }
}
