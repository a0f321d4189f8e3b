/*
 * Holds typed references to the audio editor screen's play icon, four seek bars and six text
 * views, so callers can reach them without view lookups. No data variables are declared, so
 * nothing here pushes values into these views; callers set text and progress and attach listeners
 * themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AudioEditorBinding extends ViewDataBinding {
  public final ImageView playIcon;

  public final SeekBar voiceSeekBar;

  public final SeekBar bgmSeekBar;

  public final SeekBar effectSeekBar;

  public final SeekBar pitchSeekBar;

  public final TextView timeText;

  public final TextView totalTimeText;

  public final TextView currentTimeText;

  public final TextView titleText;

  public final TextView labelText;

  public final TextView valueText;

  /**
   * Receives every view the layout exposes but keeps only the eleven that become fields;
   * sbFrequencyTip and the tv-prefixed text views are passed in and not stored, so code that needs
   * them must find them another way.
   */
  public AudioEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView playIcon, SeekBar voiceSeekBar, SeekBar bgmSeekBar, SeekBar effectSeekBar,
                               SeekBar pitchSeekBar, TextView sbFrequencyTip, TextView timeText, TextView totalTimeText,
                               TextView currentTimeText, TextView tvVoice, TextView titleText, TextView tvBgm,
                               TextView labelText, TextView tvEffect, TextView tvPitch, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.voiceSeekBar = voiceSeekBar;
    this.bgmSeekBar = bgmSeekBar;
    this.effectSeekBar = effectSeekBar;
    this.pitchSeekBar = pitchSeekBar;
    this.timeText = timeText;
    this.totalTimeText = totalTimeText;
    this.currentTimeText = currentTimeText;
    this.titleText = titleText;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
