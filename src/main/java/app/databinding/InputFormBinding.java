/*
 * Typed access to a form layout's title input, content layout and count text. It declares no data
 * variables, so values and listeners are set by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class InputFormBinding extends ViewDataBinding {
  public final EditText titleInput;

  public final LinearLayoutCompat contentLayout;

  public final TextView countText;

  /**
   * Receives the layout's full set of views, including a check box, a second input, an avatar and
   * several title views, but keeps only titleInput, contentLayout and countText as fields.
   */
  public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             CheckBox checkBox, EditText titleInput, EditText descInput, RoundedImageView avatarView,
                             ImageView topBar, LinearLayoutCompat contentLayout, View statusBarSpace,
                             TextView tvTitle, TextView countText, TextView tipText, AppCompatTextView title,
                             AppCompatTextView subtitle, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleInput = titleInput;
    this.contentLayout = contentLayout;
    this.countText = countText;
  }
}
