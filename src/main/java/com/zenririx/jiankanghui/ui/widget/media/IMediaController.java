/*
 * IjkVideoView.setMediaController passes the view itself to setMediaPlayer and setAnchorView, and
 * the view's onKeyDown calls show() for OK and the D-pad.
 */
package com.zenririx.jiankanghui.ui.widget.media;

import android.view.View;
import android.widget.MediaController;

/**
 * Playback controls an IjkVideoView can drive: PlayerController, or AndroidMediaController
 * (which gets every member from android.widget.MediaController).
 */
public interface IMediaController {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show();
}
