/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, a video player
 * and renderer, not served). A plain player view: a FrameLayout with a cover view, a title and
 * start, back and fullscreen buttons. It keeps the url and title it is given and a play state
 * (normal, playing, paused) that the start button toggles; it decodes and draws nothing.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_PAUSE = 5;

    protected String mUrl;
    protected String mTitle;
    /**
     * Kept but never read: nothing is cached here, whereas the library can cache a video while
     * playing it.
     */
    protected boolean mCache;
    protected boolean mLooping;
    protected boolean mIfCurrentIsFullscreen;
    protected int mCurrentState = CURRENT_STATE_NORMAL;

    protected final View mThumbImageView;
    protected final TextView mTitleTextView;
    protected final TextView mStartButton;
    protected final ImageView mBackButton;
    protected final ImageView mFullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    /**
     * Builds a few views in code, whereas the library inflates a layout that also has progress,
     * time and seek controls.
     */
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbImageView = new View(context);
        mThumbImageView.setBackgroundColor(Color.DKGRAY);
        addView(mThumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mBackButton = new ImageView(context);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mFullscreenButton = new ImageView(context);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mStartButton = new TextView(context);
        mStartButton.setTextColor(Color.WHITE);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Keeps the url and title and goes back to the normal (not playing) state; false for an empty url. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return url != null && !url.isEmpty();
    }

    /** Normal or paused starts playing (pausing any other player), playing pauses; nothing without a url. */
    protected void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else {
            GSYVideoManager.setCurrentPlayer(this);
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Only changes the state and labels; the library's player also pauses its media playback.
     */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mThumbImageView.setVisibility(state == CURRENT_STATE_PLAYING ? GONE : VISIBLE);
        mStartButton.setText(state == CURRENT_STATE_PLAYING ? "暂停" : "播放");
        mStartButton.setSelected(state == CURRENT_STATE_PLAYING);
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public boolean isLooping() {
        return mLooping;
    }

    /**
     * Only stored: nothing replays here, whereas the library restarts a looping video at its end.
     */
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /** The player in use: this one, as no separate fullscreen player is made here. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** No fullscreen window is opened here: the player only marks itself fullscreen and is returned. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        return this;
    }
}
