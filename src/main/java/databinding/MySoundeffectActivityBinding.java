package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A text input above a list of texts, with the title include and an add action.
 */
public abstract class MySoundeffectActivityBinding extends ViewDataBinding {
  public final EditText inputText;

  public final RecyclerView itemList;

  public final IncludeSoundTitleBinding includedTitle;

  public final TextView titleText;

  public final TextView actionText;

  public MySoundeffectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, RecyclerView rvText, IncludeSoundTitleBinding includedTitle, View top,
      TextView titleText, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.itemList = rvText;
    this.includedTitle = includedTitle;
    this.titleText = titleText;
    // actionText holds the tvAdd view; itemList holds rvText.
    this.actionText = tvAdd;
  }
}
