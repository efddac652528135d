/*
 * Wraps a video view and its on-screen controller in a rounded container, inflating both from one
 * binding and turning player callbacks into overlay changes and PlayerStatusListener calls.
 * Callers use prepareVideo to stop the current video and show the loading overlay (or the VIP
 * notice), then setVideoPath, optionally setHistoryCurrent, and start. When buffering ends or
 * rendering starts, the loading overlay fades out, and a pending history position shows a resume
 * hint once. toggleFullScreen switches between the saved layout params and screen-sized ones and
 * turns rounding off in full screen; the controller's back key routes to it.
 */
package com.zenririx.jiankanghui.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zenririx.jiankanghui.binding.IjkPlayerBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.ui.widget.media.IjkVideoView;
import com.zenririx.jiankanghui.utils.ActivityUtils;
import com.zenririx.jiankanghui.utils.AnimationUtils;
import com.zenririx.jiankanghui.utils.TimeUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkPlayerView extends RoundedFrameLayout {
    IjkPlayerBinding binding;
    private PlayerStatusListener playerStatusListener;
    private FrameActivity activity;
    /**
     * Captured on the first toggle and restored when leaving full screen; the cast requires the
     * parent to hand out ConstraintLayout params.
     */
    ConstraintLayout.LayoutParams defaultLayoutParams;
    boolean fullScreen = false;

    public IjkPlayerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public IjkPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IjkPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Throws unless the context is a FrameActivity, because full screen sizes itself from that
     * activity's screen width and height.
     */
    private void initView(Context context) {
        if (context instanceof FrameActivity)
            activity = (FrameActivity) context;
        else
            throw new IllegalArgumentException("Context must be FrameActivity");

        // Inflated without a parent and then added, so the binding's root becomes this view's only
        // child.
        binding = IjkPlayerBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        binding.videoView.setRender(IjkVideoView.RENDER_TEXTURE_VIEW);
        binding.videoView.setOnErrorListener(errorListener);
        binding.videoView.setOnInfoListener(infoListener);
        binding.videoView.setOnCompletionListener(this::onCompletion);
        binding.videoView.setOnReplayListener(this::onReplay);
        binding.videoView.setmOnUrlTokenStatusListener(this::onUrlTokenExpired);
        // Links the two both ways: the controller keeps the video view for position, seeking and
        // pause, and the video view is given the controller.
        binding.playerController.setMediaPlayer(binding.videoView);
        binding.videoView.setMediaController(binding.playerController);
        binding.playerController.setMediaPlayer(binding.videoView);
        binding.playerController.setOnClickBackListener(this::onClickBack);
    }

    /**
     * Shows the replay overlay before notifying, so the overlay is up even with no listener set.
     */
    private void onCompletion(IMediaPlayer iMediaPlayer) {
        binding.playerReplay.setVisibility(VISIBLE);
        if (playerStatusListener != null)
            playerStatusListener.onPlayFinished();
    }

    /**
     * Re-shows the loading overlay, so the next rendering start fades it out again as after a
     * fresh prepare.
     */
    private void onReplay() {
        binding.playerReplay.setVisibility(GONE);
        binding.playerPreload.setVisibility(VISIBLE);
        if (playerStatusListener != null)
            playerStatusListener.onPlayAgain();
    }

    /**
     * An expired URL token is reported to the listener as a play error.
     */
    private void onUrlTokenExpired() {
        if (playerStatusListener != null)
            playerStatusListener.onPlayError();
    }

    private void onClickBack() {
        toggleFullScreen();
    }

    /**
     * Flips the state first, so every later step reads the new mode. Params are saved only while
     * still null, which keeps the layout from before the first toggle. In full screen the video
     * view becomes focusable and takes focus; leaving notifies onExitFullScreen.
     */
    public void toggleFullScreen() {
        fullScreen = !fullScreen;
        setDrawRound(!fullScreen);//全屏不需要设置圆角

        if (defaultLayoutParams == null)
            defaultLayoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();

        setLayoutParams(fullScreen ? new ConstraintLayout.LayoutParams(
                ActivityUtils.getScreenWidth(activity),
                ActivityUtils.getScreenHeight(activity)) :
                defaultLayoutParams);

        binding.videoView.setFocusable(fullScreen);
        if (fullScreen)
            binding.videoView.requestFocus();
        else {
            if (playerStatusListener != null)
                playerStatusListener.onExitFullScreen();
        }
    }

    public void setPlayerStatusListener(PlayerStatusListener playerStatusListener) {
        this.playerStatusListener = playerStatusListener;
    }

    /**
     * Returns true, marking every info event as handled.
     */
    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            handleInfo(what);
            return true;
        }
    };
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // When extra equals -2000, playback stops and the reload overlay is shown without
            // notifying the listener; any other error goes to onPlayError.
            if (extra == -2000) {
                binding.videoView.stopPlayback();
                binding.playerReload.setVisibility(VISIBLE);
            } else if (playerStatusListener != null)
                playerStatusListener.onPlayError();
            return true;
        }
    };

    /**
     * Buffering start shows the spinner only when the loading overlay is already gone, so the two
     * never stack.
     */
    private void handleInfo(int what) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (binding.playerPreload.getVisibility() == GONE)
                    binding.videoLoading.setVisibility(VISIBLE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                binding.videoLoading.setVisibility(GONE);
                //自动继续播放历史进度
                if (binding.playerPreload.getVisibility() == VISIBLE && binding.videoView.canSeekForward() && historyPosition != -1) {
                    binding.playerRecord.setText(String.format("自动为您续播 %s", TimeUtils.formatDuration(historyPosition)));
                    // Cleared here so the resume hint shows once per setHistoryCurrent call.
                    historyPosition = -1;
                    binding.playerRecord.setVisibility(VISIBLE);
                    postDelayed(IjkPlayerView.this::showAutoPlayHint, 1000);
                }
                //隐藏加载提示
                AnimationUtils.fade(binding.playerPreload, true, this::hideLoadingHint);
                break;
        }
    }

    private void showAutoPlayHint() {
        // Hands hideAutoPlayHint to the slide animation as its callback.
        AnimationUtils.slideHorizontally(binding.playerRecord, true, this::hideAutoPlayHint);
    }

    private void hideAutoPlayHint() {
        binding.playerRecord.setVisibility(GONE);
    }

    private void hideLoadingHint() {
        binding.playerPreload.setVisibility(GONE);
    }

    /**
     * Stops any current playback and sets both title texts. With canPlay false the VIP notice is
     * shown and the loading overlay keeps its current visibility.
     */
    public void prepareVideo(String videoName, boolean canPlay) {
        binding.playerController.setVideoTitle(videoName);
        binding.playerPreload.setText("正在加载: " + videoName);
        binding.videoView.stopPlayback();
        if(canPlay){
            binding.playerPreload.setVisibility(VISIBLE);
            binding.vipTv.setVisibility(GONE);
        } else {
            binding.vipTv.setVisibility(VISIBLE);
        }
    }

    public void setVideoPath(String url) {
        binding.videoView.setVideoPath(url);
    }

    public void start(){
        binding.videoView.start();
    }

    public IjkVideoView getVideoView() {
        return binding.videoView;
    }

    /**
     * -1 means no resume position is pending.
     */
    int historyPosition = -1;

    /**
     * Seeks at once and records the position so the first rendered frame can show the resume hint
     * with this value formatted as a duration.
     */
    public void setHistoryCurrent(int historyCurrent) {
        binding.videoView.seekTo(historyCurrent);
        historyPosition = historyCurrent;
    }

    /**
     * Pauses before stopping playback.
     */
    public void release(){
        binding.videoView.pause();
        binding.videoView.stopPlayback();
    }

    public interface PlayerStatusListener {
        void onPlayError();

        void onPlayAgain();

        void onExitFullScreen();

        void onPlayFinished();
    }
}
