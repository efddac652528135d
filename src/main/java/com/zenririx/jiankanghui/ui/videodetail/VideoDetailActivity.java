/*
 * start packs a ChannelModel into the launching intent. The injected presenter reads that intent
 * and calls back to fill in text, the collect state, the related-channel strip and the player.
 * Player events and button clicks go back to the presenter. Push events for a login token or a
 * payment close the open QR dialog and make the presenter reload. onPause saves the watch position
 * before it releases the player.
 */
package com.zenririx.jiankanghui.ui.videodetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.ActivityPlayerBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.InjectField;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.push.PushPayEvent;
import com.zenririx.jiankanghui.model.push.PushTokenEvent;
import com.zenririx.jiankanghui.ui.dialog.MessageDialog;
import com.zenririx.jiankanghui.ui.dialog.QrCodeDialog;
import com.zenririx.jiankanghui.ui.home.presenter.MainChannelAdapter;
import com.zenririx.jiankanghui.ui.widget.IjkPlayerView;
import com.zenririx.jiankanghui.utils.AnimationUtils;

/**
 * Detail and playback screen for one channel. The presenter loads the data and calls back through
 * the VideoDetailContract.View methods.
 */
public class VideoDetailActivity extends FrameActivity
        implements VideoDetailContract.View {

    private static final String TAG = "VideoDetailActivity";
    ActivityPlayerBinding binding;
    @InjectField
    VideoDetailPresenter videoDetailPresenter;
    /**
     * Holds the open QR prompt, or null when none is open; dismissLoading closes it and clears the
     * field.
     */
    Dialog qrCodeDialog;
    MainChannelAdapter channelAdapter;

    /**
     * The channel goes in under the key "channel"; putExtra accepts it only as Serializable or
     * Parcelable.
     */
    public static void start(Activity activity, ChannelModel data) {
        Intent intent = new Intent();
        intent.setClass(activity, VideoDetailActivity.class);
        intent.putExtra("channel", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. The presenter gets the
        // intent before parsing it, then focus and scroll reset so the new channel is shown from
        // the top.
        setIntent(intent);
        videoDetailPresenter.setIntent(intent);
        videoDetailPresenter.parseIntent(intent);
        binding.actionLayout.requestFocus();
        binding.scrollContent.scrollTo(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 始终保持屏幕点亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The binding must be in place before setupViews, which reaches every view through it.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_video_detail);
        setupViews();
    }

    private void setupViews() {
        // Reload callbacks pass true to keep the playback position and false to start over.
        // onPlayFinished hands the video view to saveHistory.
        binding.playerView.setPlayerStatusListener(new IjkPlayerView.PlayerStatusListener() {
            @Override
            public void onPlayError() {
                videoDetailPresenter.refreshVideoUrl(true);
            }

            @Override
            public void onPlayAgain() {
                videoDetailPresenter.refreshVideoUrl(false);
            }

            @Override
            public void onExitFullScreen() {
                // after the layout pass that gives the buttons their size back: a view without size takes no focus
                binding.actionLayout.post(() -> binding.actionLayout.requestFocus());
                binding.scrollContent.scrollTo(0, 0);
            }

            @Override
            public void onPlayFinished() {
                videoDetailPresenter.saveHistory(binding.playerView.getVideoView());
            }
        });
        // Each of the three layouts scales by 1.2 through its own handler as it gains or loses
        // focus.
        binding.actionLayout.setOnFocusChangeListener((sourceView, hasFocus) -> onPrimaryFocusChange(sourceView, hasFocus));
        binding.controlLayout.setOnFocusChangeListener((sourceView, hasFocus) -> onSecondaryFocusChange(sourceView, hasFocus));
        binding.bottomLayout.setOnFocusChangeListener((sourceView, hasFocus) -> onTertiaryFocusChange(sourceView, hasFocus));

        // actionLayout toggles full screen, controlLayout calls toggleCollected, bottomLayout calls
        // showVipPrompt.
        binding.actionLayout.setOnClickListener(sourceView -> onFullscreenClick(sourceView));
        binding.controlLayout.setOnClickListener(sourceView -> onFavoriteClick(sourceView));
        binding.bottomLayout.setOnClickListener(sourceView -> onVipClick(sourceView));

        // The related-channel strip scrolls horizontally; its adapter is kept in channelAdapter so
        // showCategory can fill it later.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.toolbar.channelRecycler.setLayoutManager(layoutManager);
        binding.toolbar.classTitle.setText("该专题其它课程：");
        binding.toolbar.channelRecycler.setAdapter(channelAdapter = new MainChannelAdapter(mActivity));
        // Gives the full-screen layout the first focus when the screen opens.
        binding.actionLayout.requestFocus();
    }

    private static void onPrimaryFocusChange(View sourceView, boolean hasFocus) {
        AnimationUtils.zoom(sourceView, hasFocus, 1.2f);
    }

    private static void onSecondaryFocusChange(View sourceView, boolean hasFocus) {
        AnimationUtils.zoom(sourceView, hasFocus, 1.2f);
    }

    private static void onTertiaryFocusChange(View sourceView, boolean hasFocus) {
        AnimationUtils.zoom(sourceView, hasFocus, 1.2f);
    }

    private void onFullscreenClick(View sourceView) {
        binding.playerView.toggleFullScreen();

    }

    private void onFavoriteClick(View sourceView) {
        videoDetailPresenter.toggleCollected();
    }

    private void onVipClick(View sourceView) {
        videoDetailPresenter.showVipPrompt();
    }

    @Override
    public void playVideo(String playUrl, boolean keepPosition) {
        // The position is read before the new path is set. If keepPosition is true, playback
        // seeks back to it (a position of 90000 ms resumes at 90000); otherwise it starts at 0.
        int historyCurrent = binding.playerView.getVideoView().getCurrentPosition();
        binding.playerView.setVideoPath(playUrl);
        binding.playerView.getVideoView().seekTo(keepPosition ? historyCurrent : 0);
        // If the view is not playing after the path change, it is stopped and started again so
        // playback begins.
        if(!binding.playerView.getVideoView().isPlaying()) {
            binding.playerView.getVideoView().stopPlayback();
            binding.playerView.getVideoView().start();
        }
    }

    @Override
    public void showChannel(ChannelModel data) {
        // A null name shows as empty text. The tip reads "续费会员" for VIP users and "开通会员" for
        // everyone else.
        binding.timeText.setText(data.getName() == null ? "" : data.getName());
        binding.authorText.setText(data.getDesc());
        binding.countText.setText(data.getViews() + "人观看过");
        binding.titleText.setText("专题：" + data.getCategoryName());
        binding.tagText.setText(data.isFree() ? "免费观看" : "VIP专享");
        binding.tipText.setText(videoDetailPresenter.isVip() ? "续费会员" : "开通会员");

        showCollected(data.isCollected());
        // The listener captures this channel, so the dialog shows the title and description of the
        // channel most recently displayed.
        binding.authorText.setOnClickListener(sourceView -> showDescDialog(data, sourceView));
        // Passes the canView flag so the player view knows whether this user may play the channel.
        binding.playerView.prepareVideo(data.getName(), data.isCanView());
    }

    private void showDescDialog(ChannelModel data, View sourceView) {
        MessageDialog.createDialog(mActivity, data.getName(), data.getDesc());
    }

    @Override
    public void showChannelDetail(ChannelModel data) {
        showChannel(data);
        // Only a viewable channel gets a path, a history lookup and a start; otherwise only the
        // details and prepareVideo run.
        if (data.isCanView()) {
            binding.playerView.setVideoPath(data.getPlayUrl());
            videoDetailPresenter.loadHistory();
            binding.playerView.start();
        }
    }

    @Override
    public void showCategory(CategorieModel data) {
        // The related-channel strip is made visible only once a category has arrived.
        channelAdapter.setList(data.getChannelModels());
        binding.toolbar.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoginPrompt(int state, String qrCodeUrl) {
        // Kept in qrCodeDialog so a later push event can close it.
        qrCodeDialog = QrCodeDialog.create(mActivity, state, qrCodeUrl);
    }

    public void dismissLoading() {
        // Calling this repeatedly does nothing after the first call, because the field is cleared
        // even when the dialog was already hidden.
        if (qrCodeDialog != null) {
            if (qrCodeDialog.isShowing()) {
                qrCodeDialog.dismiss();
                qrCodeDialog.cancel();
            }
            qrCodeDialog = null;
        }
    }

    @Override
    public void onPushToken(PushTokenEvent event) {
        // Closes the QR prompt first, then has the presenter reload the screen's data.
        super.onPushToken(event);
        dismissLoading();
        videoDetailPresenter.initData();
    }

    @Override
    public void onPushPay(PushPayEvent event) {
        // After a payment push, the QR prompt closes and user info is fetched again.
        super.onPushPay(event);
        dismissLoading();
        videoDetailPresenter.getUserInfo();
    }

    @Override
    public void showCollected(Boolean collected) {
        // collected is unboxed, so it must not be null. When true, the uncollect icon and "取消收藏"
        // appear; when false, the collect icon and "收藏".
        binding.coverImage.setImageResource(collected ?
                R.mipmap.watch_detail_uncollect : R.mipmap.watch_detail_collect);
        binding.descText.setText(collected ?
                "取消收藏" : "收藏");
    }

    @Override
    protected void onPause() {
        // The position is saved while the video view still holds it; the player is released only
        // after super.onPause.
        videoDetailPresenter.saveHistory(binding.playerView.getVideoView());
        super.onPause();
        binding.playerView.release();
    }

    @Override
    public void setHistoryPosition(int currentPosition) {
        // Passes the position the presenter restored to the player view.
        binding.playerView.setHistoryCurrent(currentPosition);
    }
}
