// Stand-in for DKVideoPlayer's IjkVideoView (com.dueeeke.videoplayer.player): renders nothing; keeps the URL, title, play and full-screen state.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class IjkVideoView extends FrameLayout {

    private String url;
    private String title;
    private StandardVideoController controller;
    private boolean playing;
    private boolean paused;
    private boolean fullScreen;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The config is ignored in this stub, whereas the library applies its options to playback.
     */
    public void setPlayerConfig(PlayerConfig playerConfig) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
        if (controller != null) {
            controller.setTitle(title);
        }
    }

    public void setVideoController(StandardVideoController controller) {
        removeAllViews();
        this.controller = controller;
        controller.setMediaPlayer(this);
        controller.setTitle(title);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Plays when a URL is set. */
    public void start() {
        // No media is loaded or decoded here; only the playing flag changes, unlike the real
        // player.
        playing = url != null;
        paused = false;
    }

    public void pause() {
        paused = playing;
        playing = false;
    }

    /** Plays again only what pause() stopped. */
    public void resume() {
        playing = paused;
        paused = false;
    }

    public void release() {
        playing = false;
        paused = false;
        fullScreen = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void startFullScreen() {
        fullScreen = true;
    }

    public void stopFullScreen() {
        fullScreen = false;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Back leaves full screen and is consumed; otherwise it is not handled here. */
    public boolean onBackPressed() {
        if (fullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }
}
