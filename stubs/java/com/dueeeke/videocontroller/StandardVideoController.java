// Stand-in for DKVideoPlayer's StandardVideoController (com.dueeeke.videocontroller): shows the title; a tap toggles full screen.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;

public class StandardVideoController extends FrameLayout {

    private final TextView titleView;
    private IjkVideoView player;

    public StandardVideoController(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // In this stub a tap only toggles full screen; DKVideoPlayer's controller draws its own
        // playback and full-screen controls.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isFullScreen()) {
                    player.stopFullScreen();
                } else {
                    player.startFullScreen();
                }
            }
        });
    }

    public void setMediaPlayer(IjkVideoView player) {
        this.player = player;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
