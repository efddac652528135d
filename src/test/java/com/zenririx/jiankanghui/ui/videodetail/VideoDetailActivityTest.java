/*
 * Drives VideoDetailActivity on a landscape screen against the backend. It covers a channel shown
 * first from the local database and then from the network, playback with resume from history,
 * history saved on pause or at the end, favourites, login and payment completed by push messages,
 * the full-screen controller with its keys and accumulated seeks, replay and recovery from a
 * refused URL, and the description dialog. open() registers 60 s of media info for the channel's
 * URL before building the activity, because a ShadowMediaPlayer can only prepare a data source
 * that has media info. Every created player is collected in players, and playing(id) checks the
 * newest one. Stored state is shared through the application's AppDatabase, and pushes reach the
 * screen through PushManager.sendMessage.
 */
package com.zenririx.jiankanghui.ui.videodetail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.zenririx.jiankanghui.Host;
import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.backend.BackendStandIn;
import com.zenririx.jiankanghui.data.dao.AppDatabase;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.entity.HistoryModel;
import com.zenririx.jiankanghui.model.entity.PushTokenModel;
import com.zenririx.jiankanghui.ui.widget.media.IjkVideoView;
import com.zenririx.jiankanghui.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VideoDetailActivity on a TV-sized screen against the backend stand-in; each played URL plays 60 s. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class VideoDetailActivityTest {
    /**
     * Bearer-token JSON used in two ways: cached in SessionStore it lets favourite requests
     * succeed, and sent as the body of the login push it signs the screen in.
     */
    private static final String TOKEN = "{\"token_type\":\"Bearer\",\"access_token\":\"laozhang-token\"}";
    /**
     * Shadows of every MediaPlayer created during the test, in creation order; the last one
     * belongs to the current playback, which is why the helpers index from the end.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private BackendStandIn backend;
    /**
     * The activity from the latest open(); the view helpers read from it, so after a second open()
     * they see only the newer screen.
     */
    private VideoDetailActivity a;

    @Before
    public void setUp() {
        backend = Host.startBackend();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private String url(int id) {
        return backend.baseUrl() + "files/videos/channel-" + id + ".mp4";
    }

    private static Intent intent(int id, int categoryId) {
        ChannelModel channel = new ChannelModel();
        channel.setRealId(id);
        channel.setCategoryId(categoryId);
        return new Intent().putExtra("channel", channel);
    }

    private ActivityController<VideoDetailActivity> open(int id, int categoryId) {
        // The media info has to exist before setup, since the screen may start this URL while it
        // is being set up.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(id)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<VideoDetailActivity> controller =
                Robolectric.buildActivity(VideoDetailActivity.class, intent(id, categoryId)).setup();
        a = controller.get();
        return controller;
    }

    private static AppDatabase db() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Any RuntimeException from the blocking read is taken to mean no row, so a test can
     * assertNull for a channel that was never saved.
     */
    private HistoryModel history(int id) {
        try {
            return db().getHistoryDao().getHistoryByChannelId(id).blockingGet();
        } catch (RuntimeException none) {
            return null;
        }
    }

    private IjkVideoView video() {
        return a.binding.playerView.getVideoView();
    }

    /**
     * True only when the video view is playing and the newest player's source is this channel's
     * URL, so a player from an earlier channel does not count.
     */
    private boolean playing(int id) {
        return video().isPlaying()
                && players.get(players.size() - 1).getDataSource().equals(DataSource.toDataSource(url(id)));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return a.findViewById(id).isShown();
    }

    /**
     * Returns null while the row at that position is not laid out, so an await on it keeps waiting
     * instead of failing.
     */
    private String lesson(int position) {
        View item = a.binding.toolbar.channelRecycler.getLayoutManager().findViewByPosition(position);
        return item == null ? null : ((TextView) item.findViewById(R.id.item_tv)).getText().toString();
    }

    private static String caption(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A full key press, down then up, followed by idling so that any work the key posted has run.
     */
    private void press(int keyCode) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Wraps body in a status, name and body envelope and passes it as bytes; body is inserted
     * unquoted, so it must already be JSON.
     */
    private void push(String name, String body) {
        PushManager.getInstance().sendMessage(a,
                ("{\"status\":\"success\",\"name\":\"" + name + "\",\"body\":" + body + "}").getBytes());
    }

    @Test
    public void storedChannelAndLessonsThenFetchedOnesWithVipNotice() {
        ChannelModel stored = new ChannelModel();
        stored.setRealId(2);
        stored.setCategoryId(1);
        stored.setName("旧的名称");
        stored.setCover("old.png");
        db().getChannelDao().insert(stored);
        db().getCategorieDao().insert(GsonUtils.fromJson("{\"id\":1,\"name\":\"养生保健\"}", CategorieModel.class));
        // Inside this block the screen can draw only on the rows inserted above: the old name as
        // both title and first lesson, and the stored category's name.
        synchronized (backend) { // the stand-in answers only after this block
            open(2, 1);
            Host.await(() -> "旧的名称".equals(lesson(0)));
            assertEquals("旧的名称", text(R.id.time_text));
            assertEquals("专题：养生保健", text(R.id.title_text));
            assertEquals("该专题其它课程：", text(R.id.class_title));
        }
        // After the block, the fetched channel 2 replaces the stored name, and the category's
        // lessons are reloaded as 6 items with channel 1's lesson first.
        Host.await(() -> text(R.id.time_text).equals("夏季祛湿怎么吃") && "春季养肝小妙招".equals(lesson(0)));
        assertEquals(6, a.channelAdapter.getItemCount());
        assertTrue(text(R.id.author_text).startsWith("夏季祛湿怎么吃："));
        assertEquals("85439人观看过", text(R.id.count_text));
        assertEquals("VIP专享", text(R.id.tag_text));
        assertEquals("开通会员", text(R.id.tip_text));
        assertEquals("收藏", text(R.id.desc_text));
        assertTrue(shown(R.id.vip_tv));
        // Channel 2 is VIP-only for a guest, so only the notice is shown and no player is ever
        // created.
        assertTrue(players.isEmpty());
    }

    @Test
    public void viewableChannelPlaysAndNewIntentReloads() {
        ActivityController<VideoDetailActivity> controller = open(1, 1);
        Host.await(() -> playing(1));
        assertEquals("免费观看", text(R.id.tag_text));
        assertFalse(shown(R.id.vip_tv));
        // Channel 13's media info must exist before newIntent, because the reload plays that URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(13)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        controller.newIntent(intent(13, 2));
        // The await also requires the new title and first lesson, so text left over from category
        // 1 cannot pass it; the header then names category 2.
        Host.await(() -> playing(13) && text(R.id.time_text).equals("刮痧的正确手法") && "刮痧的正确手法".equals(lesson(0)));
        assertEquals("专题：中医理疗", text(R.id.title_text));
    }

    @Test
    public void resumesOnlyWithMoreThanFiveSecondsLeft() {
        HistoryModel entry = new HistoryModel();
        entry.setChannelId(1);
        // 30 000 ms played of 60 000 leaves 30 s, more than 5, so playback resumes at 00:30; the
        // notice appears only after rendering starts.
        entry.setVideoDuration(60000);
        entry.setPlayDuration(30000);
        db().getHistoryDao().insert(entry);
        open(1, 1);
        Host.await(() -> playing(1) && video().getCurrentPosition() >= 30000);
        assertFalse(shown(R.id.player_record));
        // The shadow player does not send the rendering-start info on its own, so the test raises
        // it to bring up the resume notice.
        players.get(0).invokeInfoListener(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertTrue(shown(R.id.player_record));
        assertEquals("自动为您续播 00:30", text(R.id.player_record));

        entry.setChannelId(4);
        // The same entry is reused for channel 4: 55 000 of 60 000 leaves exactly 5 s, which is
        // not more than 5, so playback starts over with no notice and a position below 50 s.
        entry.setPlayDuration(55000);
        db().getHistoryDao().insert(entry);
        open(4, 1);
        Host.await(() -> playing(4));
        players.get(players.size() - 1).invokeInfoListener(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertFalse(shown(R.id.player_record));
        assertTrue(video().getCurrentPosition() < 50000);
    }

    @Test
    public void leavingOrFinishingSavesHistoryOnlyWithDuration() {
        // Channel 2 is locked, so nothing plays, and pausing with no duration saves no history.
        ActivityController<VideoDetailActivity> locked = open(2, 1);
        Host.await(() -> shown(R.id.vip_tv));
        locked.pause();
        assertNull(history(2));

        ActivityController<VideoDetailActivity> controller = open(1, 1);
        Host.await(() -> playing(1));
        // 20 s of looper time advances the shadow player, so the saved play position must equal
        // the video's position read just before the pause.
        idleFor(20000);
        int position = video().getCurrentPosition();
        // Taken before the pause so the saved play time can be checked as no earlier than this
        // moment.
        long before = System.currentTimeMillis();
        controller.pause();
        HistoryModel saved = history(1);
        assertEquals(60000, saved.getVideoDuration());
        assertEquals(position, saved.getPlayDuration());
        assertEquals("春季养肝小妙招", saved.getName());
        assertEquals(backend.baseUrl() + "files/covers/channel-1.png", saved.getCover());
        assertTrue(saved.isFree());
        assertTrue(saved.getPlayTime() >= before);

        open(4, 1);
        Host.await(() -> playing(4));
        // 61 s runs past the 60 s end: the replay prompt shows, and the history already holds the
        // full 60 000 ms without any pause.
        idleFor(61000);
        assertTrue(shown(R.id.player_replay));
        assertEquals(60000, history(4).getPlayDuration());
    }

    @Test
    public void favouriteTogglesWithTokenAndAsksLoginWithout() {
        open(1, 1);
        Host.await(() -> playing(1));
        // Without a token, the favourite button opens the QR login dialog; with the token cached,
        // each click toggles the favourite, confirmed by a toast and a change of label.
        a.binding.controlLayout.performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("扫码登陆", caption(ShadowDialog.getLatestDialog()));

        new SessionStore(a.getApplication()).putCached(GsonUtils.fromJson(TOKEN, PushTokenModel.class));
        a.binding.controlLayout.performClick();
        Host.await(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消收藏", text(R.id.desc_text));
        a.binding.controlLayout.performClick();
        Host.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", text(R.id.desc_text));
    }

    @Test
    public void vipButtonCaptionsAndPushesCloseAndReload() {
        // This token's VIP end date lies far ahead, so after the login push the VIP-only channel 2
        // plays.
        backend.setVipEndedAt("laozhang-token", "2099-01-01 00:00:00");
        open(2, 1);
        Host.await(() -> shown(R.id.vip_tv));
        a.binding.bottomLayout.performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog login = ShadowDialog.getLatestDialog();
        assertEquals("扫码登陆", caption(login));
        // The login push carries TOKEN; the screen closes the login dialog, reloads, plays channel
        // 2 and labels the favourite button for removal.
        push("web_socialauth_redirect", TOKEN);
        Host.await(() -> playing(2) && text(R.id.desc_text).equals("取消收藏"));
        assertFalse(login.isShowing());

        a.binding.bottomLayout.performClick();
        // Compared by identity, so the earlier login dialog cannot satisfy the wait for the
        // payment dialog.
        Host.await(() -> ShadowDialog.getLatestDialog() != login);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("扫码开通/续费", caption(pay));
        assertEquals("开通会员", text(R.id.tip_text));
        // The payment push has an empty body; the screen closes the pay dialog and the button text
        // changes from opening a membership to renewing it.
        push("web_payment_notify", "{}");
        Host.await(() -> text(R.id.tip_text).equals("续费会员"));
        assertFalse(pay.isShowing());
    }

    @Test
    public void loginAfterChoosingAnotherLessonReloadsThatLesson() {
        backend.setVipEndedAt("laozhang-token", "2099-01-01 00:00:00");
        ActivityController<VideoDetailActivity> controller = open(1, 1);
        Host.await(() -> playing(1) && "夏季祛湿怎么吃".equals(lesson(1)));
        // The click on lesson 1 starts an intent for channel 2 instead of changing the screen in
        // place.
        a.binding.toolbar.channelRecycler.getLayoutManager().findViewByPosition(1).performClick();
        // The screen is singleTop: the device hands the started intent back to it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(2)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        controller.newIntent(shadowOf(a).getNextStartedActivity());
        Host.await(() -> shown(R.id.vip_tv) && text(R.id.time_text).equals("夏季祛湿怎么吃"));
        a.binding.bottomLayout.performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() != null);
        // The request count before the login push, so that only the requests caused by the push
        // are examined.
        int before = backend.requests().size();
        push("web_socialauth_redirect", TOKEN);
        Host.await(() -> playing(2));
        List<String> requests = backend.requests();
        List<String> reload = requests.subList(before, requests.size());
        // The reload fetches channel 2, the lesson now shown, and never channel 1, which the
        // screen was first opened with.
        assertTrue(reload.contains("GET /v1/channels/2?include=category"));
        assertFalse(reload.toString().contains("/v1/channels/1"));
        assertEquals("夏季祛湿怎么吃", text(R.id.time_text));
    }

    @Test
    public void fullScreenControllerKeysAndAccumulatedSeeks() {
        open(1, 1);
        Host.await(() -> playing(1));
        int width = a.binding.playerView.getWidth();
        // actionLayout switches to full screen, where the player spans the decor view's width;
        // Back later restores the width recorded here.
        a.binding.actionLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getWindow().getDecorView().getWidth(), a.binding.playerView.getWidth());
        idleFor(20000);
        press(KeyEvent.KEYCODE_DPAD_DOWN); // the video view shows the controller
        assertTrue(shown(R.id.player_controller));
        assertEquals("春季养肝小妙招", text(R.id.video_name));
        assertEquals("00:20", text(R.id.tv_cur_time));
        assertEquals("01:00", text(R.id.tv_end_time));
        assertTrue(text(R.id.sys_time).matches("\\d\\d:\\d\\d"));

        // While the controller shows, center pauses playback and up resumes it.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(video().isPlaying());
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(video().isPlaying());

        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        idleFor(500);
        press(KeyEvent.KEYCODE_DPAD_RIGHT); // from 20 s, 2 x 15 s, applied 1 s after the last press
        assertEquals("00:50", text(R.id.tv_cur_time));
        // Probes both sides of that delay: still below 30 s after 900 ms, and at 50 s or beyond
        // after 1000 ms.
        idleFor(900);
        assertTrue(video().getCurrentPosition() < 30000);
        idleFor(100);
        assertTrue(video().getCurrentPosition() >= 50000);
        idleFor(2500); // the controller hides; the keys go to the video view again
        assertFalse(shown(R.id.player_controller));
        // The position is about 52.5 s after the 2.5 s idle, so even if only four presses seek, 4
        // x 15 s = 60 s would take the target below zero, and it is clamped instead.
        for (int i = 0; i < 5; i++) {
            press(KeyEvent.KEYCODE_DPAD_LEFT); // the first one shows the controller again
        }
        idleFor(1000);
        assertTrue(video().getCurrentPosition() < 1000); // kept at or above 1 ms

        // Back leaves full screen without stopping playback and gives focus back to the
        // full-screen toggle.
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(width, a.binding.playerView.getWidth());
        assertTrue(a.binding.actionLayout.isFocused());
        assertTrue(video().isPlaying());
    }

    @Test
    public void replayFromStartAndExpiredUrlKeepsPosition() {
        open(1, 1);
        Host.await(() -> playing(1));
        a.binding.actionLayout.performClick();
        // Past the 60 s end the replay prompt shows; Enter hides it and creates a new player that
        // starts from the beginning.
        idleFor(61000);
        assertTrue(shown(R.id.player_replay));
        int count = players.size();
        press(KeyEvent.KEYCODE_ENTER);
        assertFalse(shown(R.id.player_replay));
        Host.await(() -> players.size() > count && playing(1));
        assertTrue(video().getCurrentPosition() < 1000);

        idleFor(20000);
        // From here, opening url(1) fails with an IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url(1)), new IOException("HTTP 403"));
        // The backend stays unanswered while the error is raised and both presses go through, so
        // the reopen of the old URL is refused before any new URL is fetched.
        synchronized (backend) {
            players.get(players.size() - 1).invokeErrorListener(IMediaPlayer.MEDIA_ERROR_UNKNOWN, -2000);
            assertTrue(shown(R.id.player_reload));
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            press(KeyEvent.KEYCODE_DPAD_CENTER); // play: the URL is opened again and refused
            ShadowMediaPlayer.resetStaticState(); // a fresh URL would open again
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
            // Resetting also cleared the create listener and the media info, so both are
            // registered again before the next open succeeds.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(1)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Host.await(() -> playing(1));
        // The reopened player continues at or after the 20 s reached before the error instead of
        // starting over.
        assertTrue(video().getCurrentPosition() >= 20000);
    }

    @Test
    public void descriptionOpensDetailsDialog() {
        open(1, 1);
        Host.await(() -> playing(1));
        // Clicking the description opens a dialog titled with the channel name and holding the
        // full description.
        a.binding.authorText.performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("春季养肝小妙招", caption(ShadowDialog.getLatestDialog()));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc)).getText().toString()
                .startsWith("春季养肝小妙招："));
    }
}
