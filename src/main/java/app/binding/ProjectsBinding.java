package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.soundeffect.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectsBinding extends ProjectsBindingBase {
  public static final ViewDataBinding.g_2 includes = null;

  // View ids mapped to their slot in the bindings array.
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.ViewIds.top_view, 1);
    viewsWithIds.put(R.ViewIds.iv_title, 2);
    viewsWithIds.put(R.ViewIds.iv_header, 3);
    viewsWithIds.put(R.ViewIds.srl_projects, 4);
    viewsWithIds.put(R.ViewIds.rv_projects, 5);
  }

  /**
   * Only bit 0 is used here. D() sets it and m() clears it, since no bean is bound to this layout.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public ProjectsBinding(x0.e_2 bindingComponent, View root) {
    // The 6 must cover bindings indexes 0 to 5 read by the other constructor.
    this(bindingComponent, root, G(bindingComponent, root, 6, includes, viewsWithIds));
  }
  /**
   * Slots 1 to 5 follow viewsWithIds (top_view, iv_title, iv_header, srl_projects, rv_projects),
   * and slot 0 is rootLayout.
   */
  public ProjectsBinding(x0.e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[3]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[5]
        , (SmartRefreshLayout) bindings[4]
        , (View) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    O(root);
    D();
  }

  @Override
  public boolean C() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false ;
  }

  @Override
  public void D() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    L();
  }


  @Override
  public void m() {
    // Nothing is bound from data, so a rebind only clears the pending flag.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean H(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
