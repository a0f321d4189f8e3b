package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Base for a music item layout whose four icons pass clicks to mListener. includedTitle is the
 * nested title bar binding.
 */
public abstract class ActivityMusicPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeSoundTitleBinding includedTitle;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  public NoRepeatClickListener mListener;

  /**
   * topView, auditionText and downloadText are passed but not stored. The four ImageView
   * parameters share one type, so a swapped order compiles but wires clicks to the wrong icon.
   */
  public ActivityMusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView iconTwo, ImageView iconThree, ImageView iconOne,
      ImageView iconFour, LinearLayoutCompat contentLayout, RecyclerView recyclerView,
      IncludeSoundTitleBinding includedTitle, View topView, TextView auditionText,
      TextView downloadText, TextView durationText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconOne = iconOne;
    this.iconFour = iconFour;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.includedTitle = includedTitle;
    this.durationText = durationText;
    this.titleText = titleText;
  }

  /**
   * Read at click time; with null, the icons ignore clicks.
   */
  public abstract void setListener(@Nullable NoRepeatClickListener listener);
}
