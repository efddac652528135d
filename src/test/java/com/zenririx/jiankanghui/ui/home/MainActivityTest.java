/*
 * Robolectric tests of MainActivity, the TV home screen, against a local backend started in setUp.
 * The header shows login and VIP state. Push messages log in or confirm payment, and a QR dialog
 * encodes the login URL formed from a session prefix and the push client id. Categories load page
 * by page into an outer RecyclerView whose rows each hold a channel RecyclerView, and the first
 * page is also stored in AppDatabase. Helpers build the screen and wait for the first page, cache
 * a token, find tiles, send pushes and key presses. The tests also cover navigation, double back
 * to exit, logout and the push service's lifecycle.
 */
package com.zenririx.jiankanghui.ui.home;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.igexin.sdk.PushManager;
import com.zenririx.jiankanghui.Host;
import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.backend.BackendStandIn;
import com.zenririx.jiankanghui.data.dao.AppDatabase;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.entity.HistoryModel;
import com.zenririx.jiankanghui.model.entity.PushTokenModel;
import com.zenririx.jiankanghui.model.entity.UserInfoModel;
import com.zenririx.jiankanghui.ui.collection.CollectionActivity;
import com.zenririx.jiankanghui.ui.home.presenter.MainChannelAdapter;
import com.zenririx.jiankanghui.ui.videodetail.VideoDetailActivity;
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
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * At xhdpi one dp is two pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class MainActivityTest {
    private BackendStandIn backend;
    private Application app;
    private SessionStore session;

    @Before
    public void setUp() {
        backend = Host.startBackend();
        app = RuntimeEnvironment.getApplication();
        session = new SessionStore(app);
        // The QR login URL is this prefix with the push client id appended, so it points at the
        // local backend.
        session.setLoginQrcodeUrl(backend.baseUrl() + "auth/weixin?oskey=");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private MainActivity start() {
        // Window focus is needed for requestFocus and key dispatch to move focus between tiles.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        // The first page holds 10 categories. Waiting for it makes every test start from a loaded
        // screen.
        Host.await(() -> main.categoryAdapter.getItemCount() == 10);
        return main;
    }

    private void logIn() {
        // Caches a token directly without a push, so the next profile load uses it.
        session.putCached(GsonUtils.fromJson("{\"token_type\":\"Bearer\",\"access_token\":\"laozhang-token\"}", PushTokenModel.class));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private View tile(MainActivity main, int row, int position) {
        // Only rows and tiles already laid out are children, so row and position refer to visible
        // views.
        RecyclerView channels = main.binding.recycler.getChildAt(row).findViewById(R.id.channel_recycler);
        return channels.getChildAt(position);
    }

    private static Intent started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    private void push(String payload) {
        // sendMessage returns whether the push reached a receiver, which
        // pushOnWhileCreatedOffAfterDestroy relies on.
        assertTrue(PushManager.getInstance().sendMessage(app, payload.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void headerLoggedOut() {
        MainActivity main = start();
        assertEquals("未登录", text(main.binding.header.nicknameText));
        // Logged out, the VIP line is empty rather than showing the free-user text.
        assertEquals("", text(main.binding.header.vipStatusText));
        assertEquals(View.INVISIBLE, main.binding.header.vipBadge.getVisibility());
    }

    @Test
    public void headerLoggedInShowsFetchedProfile() {
        logIn();
        MainActivity main = start();
        Host.await(() -> text(main.binding.header.nicknameText).equals("健康达人老张"));
        assertEquals("免费用户", text(main.binding.header.vipStatusText));
        assertEquals(View.INVISIBLE, main.binding.header.vipBadge.getVisibility());
    }

    @Test
    public void paymentPushShowsSuccessAndReloadsUser() {
        MainActivity main = start();
        // The token is cached after start, so only the payment push makes the screen fetch the
        // user.
        logIn();
        backend.setVipEndedAt("laozhang-token", "2099-01-01 00:00:00");
        push("{\"status\":\"success\",\"name\":\"web_payment_notify\",\"body\":{}}");
        // The toast is set synchronously while the push is handled, before any reload.
        assertEquals("开通/续费成功！", ShadowToast.getTextOfLatestToast());
        Host.await(() -> main.binding.header.vipBadge.getVisibility() == View.VISIBLE);
        Spanned tip = (Spanned) main.binding.header.vipStatusText.getText();
        assertEquals("您的会员将在2099-01-01 00:00:00到期", tip.toString());
        // The first ForegroundColorSpan must cover exactly the date, coloured 0xFFF8AF33.
        ForegroundColorSpan date = tip.getSpans(0, tip.length(), ForegroundColorSpan.class)[0];
        assertEquals("2099-01-01 00:00:00", tip.subSequence(tip.getSpanStart(date), tip.getSpanEnd(date)).toString());
        assertEquals(0xFFF8AF33, date.getForegroundColor());
    }

    @Test
    public void categoriesFirstPageStoredWithTaggedTilesAndLoadMoreStopsAtTotal() {
        // Each API call of the app's HTTP client asks the default ProxySelector about the server root.
        AtomicInteger apiCalls = new AtomicInteger();
        // The default selector is saved so finally can restore it, since the setting is global to
        // the JVM.
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Counts only requests for the root path, which per the note above happen once per
                // API call.
                if ("/".equals(uri.getPath())) {
                    apiCalls.incrementAndGet();
                }
                // Delegating keeps normal connections working while the calls are counted.
                return system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // The finally block restores both global hooks even when an assertion fails, so later
        // tests are not affected.
        try {
            MainActivity main = start();
            // Records the adapter's change notifications from here on.
            List<String> announced = Host.announcements(main.categoryAdapter);
            AppDatabase db = AppDatabase.getInstance(app);
            assertEquals("急救常识", db.getCategorieDao().findByRealId(10).blockingGet().getName());
            // All 12 channels of the first categories page are stored; a page of 20 holds them
            // all.
            assertEquals(12, db.getChannelDao().findPage(1, 20).blockingGet().size());
            assertEquals("养生保健", text(main.binding.recycler.getChildAt(0).findViewById(R.id.class_title)));
            // Tags are told apart by the resource the drawable was made from: tile 0 free, tile 1
            // VIP.
            assertEquals(R.mipmap.tag_free, tagOf(tile(main, 0, 0)));
            assertEquals(R.mipmap.tag_vip, tagOf(tile(main, 0, 1)));

            // The remote: D-pad down from the first row's first tile to the tenth row.
            tile(main, 0, 0).requestFocus();
            // Nine presses move focus from row 0 to row 9, the last of the first page, which makes
            // the screen load the next page.
            for (int i = 0; i < 9; i++) {
                press(main, KeyEvent.KEYCODE_DPAD_DOWN);
            }
            // The second page adds 2 categories, so the total of 12 is reached.
            Host.await(() -> main.categoryAdapter.getItemCount() == 12);
            // A single insert notification for the two new items after the first ten, with no full
            // refresh.
            assertEquals(List.of("inserted 10+2"), announced);
            // Two API calls: the first page and the second page.
            assertEquals(2, apiCalls.get());
            // At the total, reaching the end again requests nothing (io work made synchronous to see it).
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
            main.binding.recycler.scrollToPosition(11);
            shadowOf(Looper.getMainLooper()).idle();
            // Still two, so reaching the end at the total requests nothing.
            assertEquals(2, apiCalls.get());
        } finally {
            ProxySelector.setDefault(system);
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /** A row shows six tiles at most, and says so of a longer category and of one cut shorter. */
    @Test
    public void channelRowAnnouncesOnlyTheTilesItShows() {
        MainActivity main = start();
        List<ChannelModel> channels = AppDatabase.getInstance(app).getChannelDao().findPage(1, 20).blockingGet();
        // A separate row adapter, so its notifications are recorded from empty.
        MainChannelAdapter row = new MainChannelAdapter(main);
        List<String> announced = Host.announcements(row);
        // Twelve channels are given, but the row announces only the six it shows.
        row.setList(channels);
        // Cut to three: the last three of the six shown are removed.
        row.setList(channels.subList(0, 3));
        assertEquals(List.of("inserted 0+6", "removed 3+3"), announced);
        assertEquals(3, row.getItemCount());
    }

    private static void press(MainActivity main, int keyCode) {
        // Through the window's input stages, which move focus on keys the views leave unhandled.
        ViewRootImpl window = main.getWindow().getDecorView().getViewRootImpl();
        // A full press is a down followed by an up event.
        window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // One second lets the focus move, the scroll and any load it starts run on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int tagOf(View tile) {
        // Returns the resource id the tag drawable was created from, e.g. R.mipmap.tag_free.
        return shadowOf(((ImageView) tile.findViewById(R.id.tag)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void navigation() {
        MainActivity main = start();
        tile(main, 0, 0).performClick();
        Intent detail = started(main);
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tile's channel travels as a Serializable extra named "channel".
        assertEquals("春季养肝小妙招", ((ChannelModel) detail.getSerializableExtra("channel")).getName());
        // Position 5, the last of the six tiles a row shows, opens WatchMoreActivity with the
        // row's category id, 1 for the first row.
        tile(main, 0, 5).performClick();
        Intent more = started(main);
        assertEquals(WatchMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("categorie_id", 0));
        main.binding.header.centerButton.performClick();
        assertEquals(CenterActivity.class.getName(), started(main).getComponent().getClassName());
        main.binding.header.collectionButton.performClick();
        assertEquals(CollectionActivity.class.getName(), started(main).getComponent().getClassName());
        main.binding.header.aboutButton.performClick();
        assertEquals(AboutActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = start();
        // Down times in milliseconds. The first press at 10000 shows the toast and starts the
        // two-second window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(10_000, 10_000, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        assertEquals("再次点击退出程序", ShadowToast.getTextOfLatestToast());
        // At 12500 ms, 2.5 s after the first press, the window has passed, so this press only
        // starts a new one.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(12_500, 12_500, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        assertFalse(main.isFinishing());
        // At 14000 ms, 1.5 s after the press before, the press falls within two seconds and the
        // app exits.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(14_000, 14_000, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        assertTrue(main.isFinishing());
        // Exiting also kills the process, not only the activity.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void qrLoginByPush() throws Exception {
        MainActivity main = start();
        // While logged out, tapping the avatar opens the QR login dialog.
        main.binding.header.avatarImage.performClick();
        Host.await(() -> main.dialog != null && main.dialog.isShowing());
        Dialog dialog = main.dialog;
        assertEquals("扫码登陆", text(dialog.findViewById(R.id.title)));
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.qr_code_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Decodes the shown bitmap with ZXing to read the URL it encodes.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        String clientId = PushManager.getInstance().getClientid(app);
        // The URL is the session prefix followed by this device's push client id.
        assertEquals(backend.baseUrl() + "auth/weixin?oskey=" + clientId, url);

        // Malformed or incomplete payloads change nothing.
        push("{\"status\":\"success\",\"name\":");
        push("{\"name\":\"web_socialauth_redirect\",\"body\":{\"token_type\":\"Bearer\",\"access_token\":\"laozhang-token\"}}");
        // A truncated JSON payload and one without status both leave the token uncached and the
        // dialog open.
        assertNull(session.getCached(PushTokenModel.class));
        assertTrue(dialog.isShowing());

        try (InputStream in = new URL(url).openStream()) {
            // The backend's reply at the QR URL is used as the push payload, as if a scan had
            // triggered it.
            push(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // A valid payload caches the token, closes the dialog and loads the profile.
        assertEquals("laozhang-token", session.getCached(PushTokenModel.class).getAccessToken());
        assertFalse(dialog.isShowing());
        Host.await(() -> text(main.binding.header.nicknameText).equals("健康达人老张"));
    }

    @Test
    public void qrDialogShownWhenTheScreenIsRecreatedIsDropped() {
        // Built without start(), so the dialog opens before the categories are loaded.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().binding.header.avatarImage.performClick();
        Host.await(() -> controller.get().dialog != null && controller.get().dialog.isShowing());
        // Recreating the screen must not restore the QR dialog fragment tagged "dialog".
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void logoutAfterConfirmClearsSessionAndCacheAndReloads() {
        // A cached user with an empty avatar. The screen shows this nickname without any fetch.
        session.putCached(GsonUtils.fromJson("{\"nickname\":\"健康达人老张\",\"social_avatar\":{\"avatar\":\"\"}}", UserInfoModel.class));
        HistoryModel history = new HistoryModel();
        // One history row, so clearing the history table can be seen.
        history.setChannelId(1);
        AppDatabase db = AppDatabase.getInstance(app);
        db.getHistoryDao().insert(history);
        MainActivity main = start();
        // The cached user is shown on create; the token comes after, so no profile fetch is pending.
        assertEquals("健康达人老张", text(main.binding.header.nicknameText));
        logIn();
        // While logged in, tapping the avatar asks for logout confirmation instead of showing the
        // QR code.
        main.binding.header.avatarImage.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout finishes asynchronously; the dialog closes when it is done.
        Host.await(() -> !confirm.isShowing());
        assertNull(session.getCached(PushTokenModel.class));
        assertNull(session.getCached(UserInfoModel.class));
        // A new QR login URL is stored. startsWith is used because the client id follows the
        // prefix.
        assertTrue(session.getLoginQrcodeUrl().startsWith(backend.baseUrl() + "auth/weixin?oskey="));
        assertEquals(0, db.getHistoryDao().getHistoryAfter(0).blockingGet().size());
        assertEquals("未登录", text(main.binding.header.nicknameText));
        // After logout the screen reloads: the first page's channels are stored again and the
        // categories return to 10.
        Host.await(() -> db.getChannelDao().findPage(1, 20).blockingGet().size() == 12);
        assertEquals(10, main.categoryAdapter.getItemCount());
    }

    @Test
    public void pushOnWhileCreatedOffAfterDestroy() {
        // Turned off first, so a later true from sendMessage can only come from the activity
        // turning push on.
        PushManager.getInstance().turnOffPush(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // While the activity exists, push is on and the message is delivered.
        assertTrue(PushManager.getInstance().sendMessage(app, "{}".getBytes()));
        controller.destroy();
        // Destroying the activity turns push off, so delivery fails.
        assertFalse(PushManager.getInstance().sendMessage(app, "{}".getBytes()));
    }
}
