package app.adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** adapters.TextBindingAdapter plus the compound drawable a menu name carries at its start. */
public class TextBindingAdapter extends adapters.TextBindingAdapter {
    public static void setDrawable(TextView view, Drawable drawable) {
        TextViewBindingAdapter.setDrawableStart(view, drawable);
    }
}
