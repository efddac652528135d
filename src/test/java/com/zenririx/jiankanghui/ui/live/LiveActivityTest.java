/*
 * Exercises LiveActivity on a TV-sized screen. As a guest it obtains a live token and a user,
 * lists rooms page by page until the backend has no more, and plays a chosen room's HLS stream
 * full screen. Before the activity is built, ShadowMediaPlayer is given the stream's media info
 * and a create listener that captures the player the activity makes, so the test can read that
 * player's data source and state. Both Back and pausing the activity are expected to end the
 * player, hide the video view and return focus to the chosen room, without finishing the screen.
 */
package com.zenririx.jiankanghui.ui.live;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zenririx.jiankanghui.Host;
import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.backend.BackendStandIn;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.model.entity.LiveStsTokenModel;
import com.zenririx.jiankanghui.model.entity.LiveUserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class LiveActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = Host.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Reads the text of a TextView inside a room row; the view is cast, so id must name a TextView
     * in the row layout.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void guestGetsTokenAndRoomsPageToTheEnd() {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // This SessionStore is built on the same application, so it reads the token and user that
        // the activity cached.
        SessionStore store = new SessionStore(live.getApplication());
        RecyclerView list = live.binding.recycler;
        // The rows and the cached STS token are awaited together; the guest user id is then read
        // from the same store.
        Host.await(() -> list.getChildCount() > 0 && store.getCached(LiveStsTokenModel.class) != null);
        assertEquals("guest100001", store.getCached(LiveUserModel.class).getUserId());
        assertEquals(10, live.adapter.getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("高血压患者的一天怎么吃", text(first, R.id.room_name));
        assertEquals("王医生健康讲堂", text(first, R.id.streamer_id));
        assertEquals("4097", text(first, R.id.room_viwer_count));

        // Scrolling by one list height reaches the end of the first 10 rooms and loads 3 more; a
        // second scroll at 13 only shows the no-more-rooms toast, and the count stays at 13.
        list.scrollBy(0, list.getHeight());
        Host.await(() -> live.adapter.getItemCount() == 13);
        list.scrollBy(0, list.getHeight());
        Host.await(() -> "没有更多房间信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, live.adapter.getItemCount());
    }

    @Test
    public void choosingARoomPlaysItsHlsStreamFullScreenAndBackOrPauseReturnsToTheRoom() {
        DataSource hls = DataSource.toDataSource(backend.baseUrl() + "files/live/room-2002.m3u8");
        // MediaInfo(60000, 0) gives the stream a 60 s duration and no preparation delay, so the
        // shadow player can prepare it and play.
        ShadowMediaPlayer.addMediaInfo(hls, new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A one-element array lets the listener lambda store the shadow of the player the activity
        // creates.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class).setup();
        LiveActivity live = controller.get();
        RecyclerView list = live.binding.recycler;
        Host.await(() -> list.getChildCount() > 1);
        View room = list.getLayoutManager().findViewByPosition(1);
        // Focus is put on the room before the click, so the later checks can show that focus comes
        // back to it.
        room.requestFocus();
        room.performClick();
        assertEquals("click room 经络养生直播答疑", ShadowToast.getTextOfLatestToast());
        Host.await(() -> live.binding.videoView.isPlaying());
        assertEquals(hls, player[0].getDataSource());
        View screen = live.binding.getRoot();
        assertTrue(live.binding.videoView.isShown() && live.binding.videoView.hasFocus());
        // Full screen is checked as the video view matching the root view in both width and
        // height.
        assertEquals(screen.getWidth(), live.binding.videoView.getWidth());
        assertEquals(screen.getHeight(), live.binding.videoView.getHeight());

        // Back is sent as a down and up pair; the activity ends playback instead of finishing,
        // leaving the list with its 10 rooms.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(live.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
        assertFalse(live.binding.videoView.isShown());
        assertTrue(list.isShown() && room.hasFocus());
        assertEquals(10, list.getAdapter().getItemCount());

        room.performClick();
        Host.await(() -> live.binding.videoView.isPlaying());
        // Pausing the activity has the same effect as Back: the player reaches END, the video view
        // hides and the room regains focus.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
        assertFalse(live.binding.videoView.isShown());
        assertTrue(list.isShown() && room.hasFocus());
    }
}
