/*
 * Callers set the rank and title on rankView and titleText directly, since nothing here binds data
 * to them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A pair of text views fixed at construction. This class adds no variables or setters.
 */
public abstract class SearchHotItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView rankView;
    @NonNull
    public final TextView titleText;

    /**
     * Both parameters are TextView, so rank comes first and title second by position only.
     */
    public SearchHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView rankView
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankView = rankView;
        this.titleText = titleText;
    }
}
