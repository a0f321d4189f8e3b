package adapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The text binding adapter under the name bindings call it by: setText(TextView, CharSequence). */
public class TextBindingAdapter extends TextViewBindingAdapter {
}
