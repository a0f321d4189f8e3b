/*
 * Holds typed references to a text input above a list, together with a count text, an action text
 * and the title include. The subclass fills these from its mapped slots and passes the binding
 * component, root and local field count straight to ViewDataBinding.
 */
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
  public final EditText etSearch;

  public final RecyclerView rvList;

  public final IncludeSoundTitleBinding includeTitle;

  public final TextView tvCount;

  public final TextView tvDelete;

  /**
   * top is taken only to keep its place in the argument order and is not stored.
   */
  public MySoundeffectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView rvText, IncludeSoundTitleBinding includeTitle, View top,
      TextView tvCount, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvList = rvText;
    this.includeTitle = includeTitle;
    this.tvCount = tvCount;
    // tvDelete holds the tvAdd view; rvList holds rvText.
    this.tvDelete = tvAdd;
  }
}
