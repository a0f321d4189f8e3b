/*
 * Abstract binding base that keeps the views a subclass passes in as final fields and holds the
 * click-handler variable. A subclass constructor supplies every view in a fixed parameter order.
 * setHandler, implemented by the subclass, assigns mHandler, and getHandler returns it.
 */
package databinding;

import app.binding.IncludeSoundTitleBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.soundeffect.SpinImageView;
import com.oxgrass.arch.utils.NoRepeatClickListener;

/**
 * Base for a music item layout whose four icons pass clicks to mHandler. include is the
 * nested title bar binding.
 */
public abstract class ActivityMusicPlayerBinding extends ViewDataBinding {
  @NonNull
  public final SpinImageView animationView;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivPlaylist;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeSoundTitleBinding include;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSoundName;

  @Bindable
  protected NoRepeatClickListener mHandler;

  /**
   * topView, auditionText and downloadText are passed but not stored. The four ImageView
   * parameters share one type, so a swapped order compiles but wires clicks to the wrong icon.
   */
  public ActivityMusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinImageView animationView, ImageView ivPlayer, ImageView ivNext, ImageView ivLast,
      ImageView ivPlaylist, LinearLayoutCompat contentLayout, RecyclerView recyclerView,
      IncludeSoundTitleBinding include, View topView, TextView auditionText,
      TextView downloadText, TextView tvDuration, TextView tvSoundName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the argument with its own name, in declaration order.
    this.animationView = animationView;
    this.ivPlayer = ivPlayer;
    this.ivNext = ivNext;
    this.ivLast = ivLast;
    this.ivPlaylist = ivPlaylist;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.include = include;
    this.tvDuration = tvDuration;
    this.tvSoundName = tvSoundName;
  }

  /**
   * Read at click time; with null, the icons ignore clicks.
   */
  public abstract void setHandler(@Nullable NoRepeatClickListener listener);

  @Nullable
  public NoRepeatClickListener getHandler() {
    return mHandler;
  }
}
