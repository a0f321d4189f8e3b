/*
 * Base binding for a sound category item that keeps the item's root ConstraintLayout, a cover
 * image, a name text and a divider view. A bindable SoundCategoryBean is read by getSoundCategory
 * and written by the abstract setSoundCategory.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oxgrass.arch.model.bean.SoundCategoryBean;

public abstract class BaseSoundCategoryBinding extends ViewDataBinding {
  public final ConstraintLayout itemLayout;

  public final ImageView coverImage;

  public final TextView nameText;

  public final View divider;

  @Bindable
  protected SoundCategoryBean mSoundCategory;

  public BaseSoundCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView ivCover, TextView tvSoundDetailTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root parameter is stored as itemLayout and is separate from the _root view handed to
    // ViewDataBinding. tvSoundDetailTitle becomes nameText and view becomes divider.
    this.itemLayout = root;
    this.coverImage = ivCover;
    this.nameText = tvSoundDetailTitle;
    this.divider = view;
  }

  public SoundCategoryBean getSoundCategory() {
    return mSoundCategory;
  }

  public abstract void setSoundCategory(SoundCategoryBean soundCategory);
}
