/*
 * An overlay controller for an IjkVideoView showing a seek bar, elapsed and total time, the wall
 * clock and the play state, and handling D-pad and back keys. Three Runnables posted on this view
 * share the showing and pendingSeek state: progressRunnable refreshes progress while shown,
 * hideRunnable hides after a timeout, and seekRunnable applies the seek built up by D-pad presses
 * once they stop for a second. The view starts GONE, and show does nothing until setMediaPlayer
 * has supplied the video view.
 */
package com.zenririx.jiankanghui.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.PlayerControllerBinding;
import com.zenririx.jiankanghui.ui.widget.media.IMediaController;
import com.zenririx.jiankanghui.ui.widget.media.IjkVideoView;
import com.zenririx.jiankanghui.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PlayerController extends FrameLayout implements IMediaController {
    private boolean showing;
    PlayerControllerBinding binding;
    IjkVideoView videoView;
    public OnClickBackListener clickBackListener;
    FrameLayout rootView;
    /**
     * -1 means no seek is pending; otherwise it holds the target in ms, and while set it stops
     * progressRunnable from rescheduling over the preview.
     */
    private long pendingSeek = -1L;
    private Runnable hideRunnable = this::hideFromTimer;
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules on the next whole second of playback while shown. For example, at 12350
            // ms the next run is 650 ms later.
            int pos = updateProgress();
            if (showing && pendingSeek == -1 && videoView != null)
                postDelayed(progressRunnable, 1000 - (pos % 1000));
        }
    };

    public Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            // Gives up unless the video can seek both ways. After seeking, it resumes progress
            // refresh and hides the controller 2000 ms later.
            if (videoView == null || !videoView.canSeekForward() || !videoView.canSeekBackward())
                return;
            if (pendingSeek != -1) {
                videoView.seekTo((int) pendingSeek);
                pendingSeek = -1;
                post(progressRunnable);
                postDelayed(hideRunnable, 2000);
            }
        }
    };

    public PlayerController(@NonNull Context context) {
        super(context);
        rootView = this;
        initView(context);
    }

    public PlayerController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rootView = this;
        initView(context);
    }

    public PlayerController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = this;
        initView(context);
    }

    private void initView(Context context) {
        binding = PlayerControllerBinding.inflate(LayoutInflater.from(context));
        // A max of 1000 makes seek-bar progress per mille of the duration.
        binding.seekBar.setMax(1000);
        rootView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        // Android calls this only after inflating from XML, so the controller's layout is attached
        // only in that case.
        super.onFinishInflate();
        rootView.addView(binding.getRoot());
    }

    @Override
    public void show() {
        // Three seconds is the default auto-hide delay.
        show(3000);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setAnchorView(View view) {
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        // The player must be an IjkVideoView, or the cast throws.
        videoView = (IjkVideoView) player;
    }

    /**
     * On first show it returns without showing if no video view is set; otherwise it refreshes
     * progress and takes focus so key events reach dispatchKeyEvent. Every call updates the play
     * icon and clock and restarts the progress loop. A timeout of 0 schedules no hide but does not
     * cancel one already posted.
     */
    public void show(int timeout) {
        if (!showing) {
            if(videoView == null)
                return;
            LogUtils.logDebug("IjkMediaPlayer1", System.currentTimeMillis() + "");
            updateProgress();
            LogUtils.logDebug("IjkMediaPlayer2", System.currentTimeMillis() + "");
            binding.getRoot().setFocusable(true);
            binding.getRoot().requestFocus();
            setVisibility(VISIBLE);
            showing = true;
        }

        binding.playStatus.setImageResource(videoView.isPlaying() ?
                R.mipmap.player_status_fase_pause:R.mipmap.player_status_fase_start);
        binding.sysTime.setText(getCurFormatTime());
        post(progressRunnable);

        if (timeout != 0) {
            removeCallbacks(hideRunnable);
            postDelayed(hideRunnable, timeout);
        }
    }

    private void hideFromTimer() {
        hide();
    }

    @Override
    public void hide() {
        // Stops the progress loop and gives focus back to the video view.
        if (showing) {
            removeCallbacks(progressRunnable);
            videoView.requestFocus(); // full screen: the keys go back to the video view
            binding.getRoot().setFocusable(false);
            rootView.setVisibility(GONE);
            showing = false;
        }
    }

    /**
     * The seek bar gets 1000 × position / duration, e.g. 90000 of 360000 ms gives 250; a duration
     * of 0 or less leaves it unchanged. Buffer percent × 10 fits the same scale, so 45% gives 450.
     * The position is returned so progressRunnable can align its next run.
     */
    private int updateProgress() {
        if (videoView == null) {
            return 0;
        }

        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        if (duration > 0) {
            // use long to avoid overflow
            long pos = 1000L * position / duration;
            binding.seekBar.setProgress((int) pos);
        }
        int percent = videoView.getBufferPercentage();
        binding.seekBar.setSecondaryProgress(percent * 10);
        binding.tvCurTime.setText(formatTime(position));
        binding.tvEndTime.setText(formatTime(duration));
        return position;
    }

    /**
     * Negative times give "--:--". Under an hour it is mm:ss (125000 ms gives 02:05), under 100
     * hours hh:mm:ss (3725000 ms gives 01:02:05), and beyond that the hours are unpadded.
     */
    private String formatTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (timeMs < 0) {
            return "--:--";
        } else if (hours >= 100) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        } else if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Uses the default locale and time zone for the wall clock.
     */
    public static String getCurFormatTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return format.format(curDate);
    }

    public void setVideoTitle(String videoTitle) {
        binding.videoName.setText(videoTitle);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only key-down events are handled here; everything else goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//返回按钮
                // Back is consumed only when a listener is set; without one it falls through to
                // the superclass.
                if (clickBackListener != null) {
                    clickBackListener.onClickBack();
                    hide();
                    return true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                    || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP){
                if (videoView != null && videoView.canPause()) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        binding.playStatus.setImageResource(R.mipmap.player_status_fase_start);
                    } else {
                        videoView.start();
                        binding.playStatus.setImageResource(R.mipmap.player_status_fase_pause);
                    }
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Down is swallowed so it does not move focus.
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                seekRelative(false);//快退
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                seekRelative(true);//快进
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Cancels the progress and hide timers so the preview is not overwritten and the controller
     * stays up while seeking. Presses add up on pendingSeek from the current position and clamp to
     * [1, duration]: at 10000 ms, two left presses reach -20000 and clamp to 1. The seek runs 1000
     * ms after the last press, since each press reposts seekRunnable.
     */
    private void seekRelative(boolean forward) {
        removeCallbacks(progressRunnable);
        removeCallbacks(hideRunnable);
        if (videoView == null || !videoView.canSeekBackward() || !videoView.canSeekForward())
            return;
        removeCallbacks(seekRunnable);
        if (pendingSeek == -1)
            pendingSeek = videoView.getCurrentPosition();
        pendingSeek += forward ? (15 * 1000) : (-15 * 1000);
        pendingSeek = Math.max(1, pendingSeek);
        pendingSeek = Math.min(videoView.getDuration(), pendingSeek);
        binding.seekBar.setProgress((int) (1000L * pendingSeek / videoView.getDuration()));
        binding.tvCurTime.setText(formatTime((int) pendingSeek));
        postDelayed(seekRunnable, 1000);
    }

    public interface OnClickBackListener {
        void onClickBack();
    }

    public void setOnClickBackListener(OnClickBackListener clickBackListener) {
        this.clickBackListener = clickBackListener;
    }
}
