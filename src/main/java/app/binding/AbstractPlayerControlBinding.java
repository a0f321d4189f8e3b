package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Player panel binding with no bound variable. Progress, volume, speed and pitch each have their
 * own SeekBar.
 */
public abstract class AbstractPlayerControlBinding extends ViewDataBinding {

    public final ImageView playView;

    public final SeekBar progressBar;

    public final SeekBar volumeBar;

    public final SeekBar speedBar;

    public final SeekBar pitchBar;

    public final TextView startTimeView;

    public final TextView endTimeView;

    public final TextView titleView;

    public final TextView authorView;

    public final TextView durationView;

    public final TextView statusView;

    /**
     * resetView, nextView, preView, closeView and exportView are accepted but not stored, so they
     * are reachable only through the root view.
     */
    public AbstractPlayerControlBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView playView, SeekBar progressBar, SeekBar volumeBar,
        SeekBar speedBar, SeekBar pitchBar, TextView resetView, TextView startTimeView,
        TextView endTimeView, TextView titleView, TextView nextView, TextView authorView,
        TextView preView, TextView durationView, TextView closeView, TextView exportView,
        TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playView = playView;
        this.progressBar = progressBar;
        this.volumeBar = volumeBar;
        this.speedBar = speedBar;
        this.pitchBar = pitchBar;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.titleView = titleView;
        this.authorView = authorView;
        this.durationView = durationView;
        this.statusView = statusView;
    }
}
