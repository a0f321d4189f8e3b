/*
 * Abstract binding for a dubbing video item. The generated subclass passes eight mapped views, and
 * this base keeps five of them as public final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvero.soundeffect.SampleCoverVideo;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of a dubbing item: the video player, two avatar images, the dubber name and a share label.
 */
public abstract class VideoPlayRecyclerItemBinding extends ViewDataBinding {
  public final RoundedImageView avatarImage;

  /**
   * A second avatar image, separate from avatarImage; the subclass fills it from the
   * iv_foot_dubber_avatar slot.
   */
  public final RoundedImageView footAvatarImage;

  public final TextView nameText;

  public final TextView shareText;

  public final SampleCoverVideo videoPlayer;

  /**
   * ivCollect, tvShare and tvVideoTxt are accepted but not stored, so those views cannot be
   * reached through this binding.
   */
  public VideoPlayRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollect, RoundedImageView avatarImage, RoundedImageView footAvatarImage,
      TextView tvDubberName, TextView shareText, TextView tvShare, TextView tvVideoTxt,
      SampleCoverVideo videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.footAvatarImage = footAvatarImage;
    // nameText holds the tvDubberName view. shareText holds the argument named shareText, not
    // tvShare.
    this.nameText = tvDubberName;
    this.shareText = shareText;
    this.videoPlayer = videoPlayer;
  }
}
