package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Dubbing settings dialog (dubbing_setup_dialog) binding with no bound variable. Speed, volume,
 * pitch and background volume each have a SeekBar with a label and a value text.
 */
public abstract class AbstractPlayerControlBinding extends ViewDataBinding {

    public final ImageView dismissIcon;

    public final SeekBar bgmVolumeBar;

    public final SeekBar pitchBar;

    public final SeekBar speedBar;

    public final SeekBar volumeBar;

    public final TextView bgmVolumeText;

    public final TextView confirmButton;

    public final TextView resetButton;

    public final TextView pitchText;

    public final TextView speedText;

    public final TextView volumeText;

    /**
     * bgmVolumeLabel, pitchLabel, speedLabel, titleText and volumeLabel are accepted but not
     * stored, so they are reachable only through the root view.
     */
    public AbstractPlayerControlBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView dismissIcon, SeekBar bgmVolumeBar, SeekBar pitchBar,
        SeekBar speedBar, SeekBar volumeBar, TextView bgmVolumeLabel, TextView bgmVolumeText,
        TextView confirmButton, TextView resetButton, TextView pitchLabel, TextView pitchText,
        TextView speedLabel, TextView speedText, TextView titleText, TextView volumeLabel,
        TextView volumeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissIcon = dismissIcon;
        this.bgmVolumeBar = bgmVolumeBar;
        this.pitchBar = pitchBar;
        this.speedBar = speedBar;
        this.volumeBar = volumeBar;
        this.bgmVolumeText = bgmVolumeText;
        this.confirmButton = confirmButton;
        this.resetButton = resetButton;
        this.pitchText = pitchText;
        this.speedText = speedText;
        this.volumeText = volumeText;
    }
}
