/*
 * Click listener that dismisses the PopupWindow it was built with, whichever view was clicked.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener implements View.OnClickListener {
    public PopupDismissListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(final View view) {
        popup.dismiss();
    }

    public final PopupWindow popup;
}
