package adapters;

import androidx.databinding.adapters.ImageViewBindingAdapter;

/** The image binding adapter under the name bindings call it by: setImageDrawable(ImageView, Drawable). */
public class ImageBindingAdapter extends ImageViewBindingAdapter {
}
