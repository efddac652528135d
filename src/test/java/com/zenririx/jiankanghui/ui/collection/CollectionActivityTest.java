/*
 * Drives CollectionActivity on a landscape television configuration against the backend from
 * Host.startBackend and the app's AppDatabase. History rows are inserted directly through
 * HistoryDao with play times counted from local midnight, so each row lands in a chosen band.
 * login puts a bearer token in SessionStore to unlock the favourites tab. Helpers open the
 * activity and wait for the history fragment's binding, find list items once laid out, capture the
 * next started activity, and click buttons on the latest popup window.
 */
package com.zenririx.jiankanghui.ui.collection;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenririx.jiankanghui.Host;
import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.backend.BackendStandIn;
import com.zenririx.jiankanghui.data.dao.AppDatabase;
import com.zenririx.jiankanghui.data.dao.HistoryDao;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.entity.HistoryModel;
import com.zenririx.jiankanghui.model.entity.PushTokenModel;
import com.zenririx.jiankanghui.ui.videodetail.VideoDetailActivity;
import com.zenririx.jiankanghui.utils.GsonUtils;

import java.util.Calendar;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers give a 960 by 540 dp landscape television screen at xhdpi, so the layouts and
 * focus behaviour under test are those for that screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CollectionActivityTest {
    /**
     * One day in milliseconds is 24 * 3600 * 1000 = 86,400,000, used to shift rows into earlier
     * days.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private BackendStandIn backend;
    private HistoryDao historyDao;
    private Application app;

    @Before
    public void setUp() {
        backend = Host.startBackend();
        app = RuntimeEnvironment.getApplication();
        // The tests write through the same AppDatabase the activity reads, so rows inserted before
        // open() show on the first load.
        historyDao = AppDatabase.getInstance(app).getHistoryDao();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A history row played at the given time, counted from the start of today. */
    private static HistoryModel row(int channelId, String name, boolean free, int play, long fromMidnight) {
        // Midnight is taken in the default time zone, so a small positive offset means today and
        // -DAY means yesterday.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        HistoryModel model = new HistoryModel();
        model.setChannelId(channelId);
        model.setName(name);
        model.setCover("cover" + channelId);
        model.setFree(free);
        model.setPlayDuration(play);
        // Video duration is fixed at 120, so a play of 60 shows as 50% watched and a play of 120
        // as watched to the end.
        model.setVideoDuration(120);
        model.setPlayTime(midnight.getTimeInMillis() + fromMidnight);
        return model;
    }

    private static void login(Application app) {
        new SessionStore(app).putCached(GsonUtils.fromJson(
                "{\"token_type\":\"Bearer\",\"access_token\":\"laozhang-token\"}", PushTokenModel.class));
    }

    private ActivityController<CollectionActivity> open() {
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class).setup();
        // Waits until the fragment in R.id.frame exists and has bound its views, because the tests
        // read its binding straight away.
        Host.await(() -> history(controller) != null && history(controller).binding != null);
        return controller;
    }

    private static HistoryFragment history(ActivityController<CollectionActivity> c) {
        return (HistoryFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static View item(RecyclerView recycler, int position) {
        // Children exist only after layout, so this waits until the recycler has more than
        // position children. The index counts attached child views, not adapter positions.
        Host.await(() -> recycler.getChildCount() > position);
        return recycler.getChildAt(position);
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private Intent nextStarted(CollectionActivity activity) {
        // A one-element array lets the lambda hand back the intent it polled.
        Intent[] next = new Intent[1];
        Host.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private void clickPopup(int id) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The popup must be on screen before the click, so clicking a popup that is no longer
        // shown fails the test.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(id).performClick();
    }

    @Test
    public void historyTabListsBandsWithCountAndRefreshesOnResume() {
        // Two rows fall today, at 2 ms and 1 ms after midnight, and one ten days back. The newer
        // today row is listed first, threeLayout stays gone and moreLayout shows.
        historyDao.insert(row(1, "春季养肝小妙招", true, 60, 2), row(2, "夏季祛湿怎么吃", false, 120, 1),
                row(3, "秋冬进补的误区", false, 10, -10 * DAY));
        ActivityController<CollectionActivity> c = open();
        HistoryFragment f = history(c);
        Host.await(() -> "3".equals(f.binding.videoCount.getText().toString()));
        assertTrue(c.get().binding.history.isFocused());
        assertEquals(View.VISIBLE, f.binding.todayLayout.getVisibility());
        assertEquals(View.GONE, f.binding.threeLayout.getVisibility());
        assertEquals(View.VISIBLE, f.binding.moreLayout.getVisibility());
        View first = item(f.binding.todayRecycler, 0);
        assertEquals("春季养肝小妙招", text(first, R.id.item_text));
        assertEquals("已观看50%", text(first, R.id.play_progress));
        // A free row gets the tag_free image and a paid one gets tag_vip.
        assertEquals(R.mipmap.tag_free, shadowOf(((ImageView) first.findViewById(R.id.tag_image)).getDrawable()).getCreatedFromResId());
        View second = item(f.binding.todayRecycler, 1);
        assertEquals("已看完", text(second, R.id.play_progress));
        assertEquals(R.mipmap.tag_vip, shadowOf(((ImageView) second.findViewById(R.id.tag_image)).getDrawable()).getCreatedFromResId());

        // A row from yesterday appears only after pause and resume reload the list, which raises
        // the count to 4 and reveals threeLayout.
        historyDao.insert(row(4, "每天十分钟八段锦", true, 0, -DAY));
        c.pause().resume();
        Host.await(() -> "4".equals(f.binding.videoCount.getText().toString()));
        assertEquals(View.VISIBLE, f.binding.threeLayout.getVisibility());
    }

    @Test
    public void clickingHistoryItemOpensDetailWithFetchedChannel() {
        // The stored name differs from the backend's, so the assertions show the intent carries
        // the channel fetched for id 14 rather than the history row.
        historyDao.insert(row(14, "old name", false, 10, 1));
        ActivityController<CollectionActivity> c = open();
        item(history(c).binding.todayRecycler, 0).performClick();
        Intent next = nextStarted(c.get());
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        ChannelModel channel = (ChannelModel) next.getSerializableExtra("channel");
        assertEquals(14, channel.getRealId());
        assertEquals("拔罐后的注意事项", channel.getName());
    }

    @Test
    public void deletingOneHistoryItemThroughItsMenuReloads() {
        // Channel 1 is the newer row, so it is first in the list and is the one deleted.
        historyDao.insert(row(1, "a", true, 10, 2), row(2, "b", true, 10, 1));
        ActivityController<CollectionActivity> c = open();
        HistoryFragment f = history(c);
        View first = item(f.binding.todayRecycler, 0);
        assertTrue(first.requestFocus());
        // The menu key acts on the focused item and shows the delete popup.
        c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals("删除", text(shadowOf(app).getLatestPopupWindow().getContentView(), R.id.confirm));
        clickPopup(R.id.confirm);
        Host.await(() -> "1".equals(f.binding.videoCount.getText().toString()));
        // getHistoryAfter(0) returns every stored row, so only channel 2 remains.
        assertEquals(1, historyDao.getHistoryAfter(0).blockingGet().size());
        assertEquals(2, historyDao.getHistoryAfter(0).blockingGet().get(0).getChannelId());
        Host.await(() -> f.binding.todayRecycler.getAdapter().getItemCount() == 1);

        // A long click opens the same popup, and cancelling leaves the row in place.
        item(f.binding.todayRecycler, 0).performLongClick();
        clickPopup(R.id.cancel);
        assertEquals(1, historyDao.getHistoryAfter(0).blockingGet().size());
    }

    @Test
    public void clearingHistoryAsksFirst() {
        // One row today and one ten days back, so both todayLayout and moreLayout are in use
        // before clearing.
        historyDao.insert(row(1, "a", true, 10, 1), row(3, "c", true, 10, -10 * DAY));
        ActivityController<CollectionActivity> c = open();
        HistoryFragment f = history(c);
        Host.await(() -> "2".equals(f.binding.videoCount.getText().toString()));
        // Clicking the delete layout opens a confirmation dialog; its negative button dismisses it
        // and leaves both rows.
        f.binding.deleteLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, historyDao.getHistoryAfter(0).blockingGet().size());

        // The positive button removes every row, the count drops to 0 and both bands hide.
        f.binding.deleteLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> "0".equals(f.binding.videoCount.getText().toString()));
        assertEquals(0, historyDao.getHistoryAfter(0).blockingGet().size());
        assertEquals(View.GONE, f.binding.todayLayout.getVisibility());
        assertEquals(View.GONE, f.binding.moreLayout.getVisibility());
    }

    @Test
    public void favouritesNeedLoginThenListCollections() {
        // Opened without a token, the collect tab shows a not-logged-in toast and the history
        // fragment stays in place.
        ActivityController<CollectionActivity> c = open();
        HistoryFragment f = history(c);
        c.get().binding.collect.performClick();
        Host.await(() -> "用户暂未登录".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(f, history(c));

        // After login, the same tab loads the three collections in the order the backend returns
        // them.
        login(app);
        c.get().binding.collect.performClick();
        Host.await(() -> c.get().collectionFragment != null && c.get().collectionFragment.binding != null
                && "3".equals(c.get().collectionFragment.binding.videoCount.getText().toString()));
        RecyclerView recycler = c.get().collectionFragment.binding.recycler;
        assertEquals("糖尿病饮食原则", text(item(recycler, 0), R.id.item_text));
        assertEquals("拔罐后的注意事项", text(item(recycler, 1), R.id.item_text));
        assertEquals("夏季祛湿怎么吃", text(item(recycler, 2), R.id.item_text));
    }

    @Test
    public void favouriteOpensDetailAndCancelsThroughItsMenu() {
        // Logging in before opening lets the collect tab load at once.
        login(app);
        ActivityController<CollectionActivity> c = open();
        c.get().binding.collect.performClick();
        Host.await(() -> c.get().collectionFragment != null && c.get().collectionFragment.binding != null);
        CollectionFragment f = c.get().collectionFragment;
        RecyclerView recycler = f.binding.recycler;
        // Position 1 is channel 14, and clicking it opens the detail screen with that channel.
        item(recycler, 1).performClick();
        Intent next = nextStarted(c.get());
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(14, ((ChannelModel) next.getSerializableExtra("channel")).getRealId());

        // Cancelling through the long-click popup removes the favourite: the count drops to 2, a
        // success toast shows, and the third favourite moves up to position 1.
        item(recycler, 1).performLongClick();
        assertEquals("取消收藏", text(shadowOf(app).getLatestPopupWindow().getContentView(), R.id.confirm));
        clickPopup(R.id.confirm);
        Host.await(() -> "2".equals(f.binding.videoCount.getText().toString()));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // Both the adapter count and the laid-out children must reach 2, so position 1 is read
        // only after the list has been laid out again.
        Host.await(() -> recycler.getAdapter().getItemCount() == 2 && recycler.getChildCount() == 2);
        assertEquals("夏季祛湿怎么吃", text(item(recycler, 1), R.id.item_text));
    }

    @Test
    public void leavingAGridLeftReturnsToItsTab() {
        historyDao.insert(row(1, "a", true, 10, 1));
        login(app);
        ActivityController<CollectionActivity> c = open();
        View historyItem = item(history(c).binding.todayRecycler, 0);
        // Moving left out of a history item lands on the history tab button.
        assertSame(c.get().binding.history, historyItem.focusSearch(View.FOCUS_LEFT));

        c.get().binding.collect.performClick();
        Host.await(() -> c.get().collectionFragment != null && c.get().collectionFragment.binding != null);
        View favourite = item(c.get().collectionFragment.binding.recycler, 0);
        // Moving left out of the favourites grid lands on the collect tab instead.
        assertSame(c.get().binding.collect, favourite.focusSearch(View.FOCUS_LEFT));
    }
}
