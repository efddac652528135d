/*
 * Wraps the platform MediaController so it drives a support ActionBar and handles extra keys. show
 * and hide keep the ActionBar's visibility matched to the controller. show also hides the first
 * child of the controller's first child, then moves focus to a child of its second child. Back, if
 * a listener is set, fires the listener and closes the controller; DPAD_CENTER toggles playback.
 */
package com.zenririx.jiankanghui.ui.widget.media;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;

import java.util.ArrayList;

public class AndroidMediaController extends MediaController implements IMediaController {

    private ActionBar mActionBar;
    /**
     * Kept because dispatchKeyEvent needs the player to toggle playback.
     */
    MediaController.MediaPlayerControl player;

    private ArrayList<View> hiddenViews=new ArrayList<>();
    public AndroidMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AndroidMediaController(Context context) {
        super(context);
        init(context);
    }

    /**
     * Applies the current showing state at once, so an ActionBar set while the controller is
     * hidden is hidden too.
     */
    public void setSupportActionBar(@Nullable ActionBar actionBar) {

        mActionBar = actionBar;
        if (actionBar == null) {
            return;
        }
        //设置actionbar
        if (isShowing()) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    @Override
    public void show() {
        try {

        // Both lookups depend on the layout built by the superclass; a cast or null failure is
        // only printed, so show still proceeds.
        LinearLayout container = (LinearLayout) getChildAt(0);
            container.getChildAt(0).setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.show();

        try {
            LinearLayout container = (LinearLayout) (((LinearLayout) getChildAt(0)).getChildAt(1));

            // Runs after super.show so the view is on screen when it takes focus.
            container.getChildAt(1).requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mActionBar != null) {
            mActionBar.show();
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (mActionBar != null) {
            mActionBar.hide();
        }
        for (View v : hiddenViews) {
            v.setVisibility(View.GONE);
        }
        hiddenViews.clear();
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        super.setMediaPlayer(player);
        this.player = player;
    }

    private void init(Context context) {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With a listener set, Back is consumed and never reaches the superclass; without one it
        // falls through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (backClickListener != null) {
                backClickListener.onClickBack();
                hide();
                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Playback is toggled only for players that allow pausing, and the event is still
            // passed on to the superclass afterwards.
            if (player != null && player.canPause()) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }


            }
        }
        return super.dispatchKeyEvent(event);
    }

    private BackClickListener backClickListener;

    public void setOnClickBackListener(BackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public interface BackClickListener {
        void onClickBack();
    }
}
