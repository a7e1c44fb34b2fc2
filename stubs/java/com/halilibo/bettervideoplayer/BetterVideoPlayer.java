// Stand-in for com.github.halilozercan:BetterVideoPlayer 1.x, which no registry serves here.
// A RelativeLayout around the platform VideoView with the members the app calls; the library's
// own rendering, swipe gestures and loading styles are not rebuilt.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

public class BetterVideoPlayer extends RelativeLayout {

    private final VideoView videoView;
    private final Toolbar toolbar;
    private BetterVideoCallback callback;
    private boolean autoPlay;
    private boolean loop;
    private boolean prepared;
    private boolean startRequested;

    public BetterVideoPlayer(Context context) {
        this(context, null);
    }

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(videoView, lp);
        toolbar = new Toolbar(context);
        toolbar.setVisibility(View.GONE);
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.setLooping(loop);
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        if (callback != null) callback.onBuffering(percent);
                    }
                });
                if (callback != null) callback.onPrepared(BetterVideoPlayer.this);
                if (autoPlay || startRequested) start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) callback.onCompletion(BetterVideoPlayer.this);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                if (callback != null) {
                    callback.onError(BetterVideoPlayer.this,
                            new Exception("MediaPlayer error what=" + what + " extra=" + extra));
                }
                // Handled here, so VideoView shows no dialog of its own.
                return true;
            }
        });
    }

    /** Loads the source; the callback gets onPreparing now and onPrepared when it is ready. */
    public void setSource(Uri source) {
        prepared = false;
        if (callback != null) callback.onPreparing(this);
        videoView.setVideoURI(source);
    }

    /** Before the source is prepared this only asks for playback to start once it is. */
    public void start() {
        videoView.start();
        if (!prepared) {
            startRequested = true;
            return;
        }
        startRequested = false;
        if (callback != null) callback.onStarted(this);
    }

    public void pause() {
        startRequested = false;
        videoView.pause();
        if (prepared && callback != null) callback.onPaused(this);
    }

    public void release() {
        prepared = false;
        startRequested = false;
        videoView.stopPlayback();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void seekTo(int pos) {
        videoView.seekTo(pos);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCallback(BetterVideoCallback callback) {
        this.callback = callback;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Swipe gestures (seek, volume, brightness) are not rebuilt in this stand-in. */
    public void enableSwipeGestures() {
    }

    /** Swipe gestures (seek, volume, brightness) are not rebuilt in this stand-in. */
    public void enableSwipeGestures(Window window) {
    }

    /** The library's loading styles are not rebuilt in this stand-in. */
    public void setLoadingStyle(int style) {
    }

    /** Platform media controls; their showing and hiding goes to onToggleControls. */
    public void enableControls() {
        videoView.setMediaController(new MediaController(getContext()) {
            @Override
            public void show(int timeout) {
                super.show(timeout);
                if (callback != null) callback.onToggleControls(BetterVideoPlayer.this, true);
            }

            @Override
            public void hide() {
                super.hide();
                if (callback != null) callback.onToggleControls(BetterVideoPlayer.this, false);
            }
        });
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }
}
