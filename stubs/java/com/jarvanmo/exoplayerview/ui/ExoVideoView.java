// Stand-in for ExoPlayerView's ExoVideoView: plays the source through the platform's VideoView, with its media controls, and reports screen orientation changes.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.jarvanmo.exoplayerview.media.ExoMediaSource;

public class ExoVideoView extends FrameLayout {
    public static final int SENSOR_PORTRAIT = 0;
    public static final int SENSOR_LANDSCAPE = 1;

    /** Told SENSOR_PORTRAIT or SENSOR_LANDSCAPE when the screen turns. */
    public interface OrientationListener {
        void onOrientationChange(int orientation);
    }

    private final VideoView videoView;
    private OrientationListener orientationListener;
    private boolean playWhenReady;

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new VideoView(context);
        MediaController controls = new MediaController(context);
        controls.setAnchorView(videoView);
        videoView.setMediaController(controls);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Loads the source's address; playback starts at once only when playWhenReady is true. */
    public void play(ExoMediaSource source, boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        // Only this one address plays; the qualities are never offered, unlike ExoVideoView's
        // quality switcher.
        videoView.setVideoURI(source.uri());
        if (playWhenReady) {
            videoView.start();
        }
    }

    /** Plays on if the video was playing when it was paused (or was loaded to play at once). */
    public void resume() {
        if (playWhenReady) {
            videoView.start();
        }
    }

    public void pause() {
        playWhenReady = videoView.isPlaying();
        videoView.pause();
    }

    public void releasePlayer() {
        playWhenReady = false;
        videoView.stopPlayback();
    }

    public void setOrientationListener(OrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (orientationListener != null) {
            orientationListener.onOrientationChange(
                    newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? SENSOR_LANDSCAPE : SENSOR_PORTRAIT);
        }
    }
}
