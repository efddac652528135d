/*
 * Robolectric tests of CenterActivity on a landscape TV configuration, backed by a local backend
 * that setUp starts and tearDown stops. Push messages sent through PushManager log the user in or
 * report a payment, and each open() builds a new activity to show what it displays on create. The
 * tests check the logged-out state, the fetched profile and avatar, the cached profile when the
 * fetch fails, how the QR dialog's caption follows the login state and how a push closes it, and
 * the zoom of items on focus.
 */
package com.zenririx.jiankanghui.ui.home;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.zenririx.jiankanghui.Host;
import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * At xhdpi one dp is two pixels, which the avatar width and zoom numbers below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CenterActivityTest {
    /**
     * Login push: the body carries the token that the app stores and then uses to fetch the
     * profile.
     */
    private static final String LOGIN = "{\"status\":\"success\",\"name\":\"web_socialauth_redirect\","
            + "\"body\":{\"token_type\":\"Bearer\",\"access_token\":\"free-user-token\"}}";
    /**
     * Payment push with an empty body; the app reloads the user, and with it the VIP end date set
     * on the backend.
     */
    private static final String PAID = "{\"status\":\"success\",\"name\":\"web_payment_notify\",\"body\":{}}";
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = Host.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void push(String message) {
        // Delivers the bytes to the app as if the push service had received them.
        PushManager.getInstance().sendMessage(RuntimeEnvironment.getApplication(), message.getBytes());
    }

    private static CenterActivity open() {
        // A new activity each time, so what it shows on create reflects the cached state left by
        // earlier steps.
        return Robolectric.buildActivity(CenterActivity.class).setup().get();
    }

    private static Dialog openQrCode(CenterActivity screen) {
        screen.binding.email.performClick();
        // The dialog appears only after an asynchronous step, so the test waits until it is
        // showing.
        Host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String caption(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    /** Logged out, then a cached token's fetched profile (avatar too), which is cached and shown first next time. */
    @Test
    public void showsCachedStateThenFetchedProfile() {
        CenterActivity loggedOut = open();
        assertEquals("未登录", loggedOut.binding.phone.getText().toString());
        assertEquals(View.INVISIBLE, loggedOut.binding.avatarEdit.getVisibility());

        // After the push, the token is cached and each activity opened from then on fetches the
        // profile.
        push(LOGIN);
        CenterActivity free = open();
        Host.await(() -> "免费用户".contentEquals(free.binding.userName.getText()));
        assertEquals("小王", free.binding.phone.getText().toString());
        // A free user's avatar edit stays invisible. The renewal test shows it becoming visible
        // after payment.
        assertEquals(View.INVISIBLE, free.binding.avatarEdit.getVisibility());
        // The avatar (320x180 from the backend) replaces the 64dp placeholder in the 120dp view.
        Host.await(() -> free.binding.avatar.getDrawable().getIntrinsicWidth() == 240);

        // The profile endpoint now fails, yet the next screen still shows the name cached from the
        // earlier fetch.
        backend.fail("v1/newGuest/profile", 500);
        assertEquals("小王", open().binding.phone.getText().toString());
    }

    /** Login caption, token push logs in; renew caption, payment push shows the VIP state. */
    @Test
    public void qrCodeDialogClosesOnPushAndUserReloads() {
        CenterActivity screen = open();
        Dialog login = openQrCode(screen);
        // While logged out, the dialog carries the login caption.
        assertEquals("扫码登陆", caption(login));
        push(LOGIN);
        Host.await(() -> "小王".contentEquals(screen.binding.phone.getText()));
        // The login push closes the open dialog as well as reloading the user.
        assertFalse(login.isShowing());

        Dialog renew = openQrCode(screen);
        assertEquals("扫码开通/续费", caption(renew));
        // Set before the payment push, so the reload it triggers reads this end date.
        backend.setVipEndedAt("free-user-token", "2099-01-01 00:00:00");
        push(PAID);
        Host.await(() -> screen.binding.avatarEdit.getVisibility() == View.VISIBLE);
        assertFalse(renew.isShowing());
        assertEquals("您的会员将在2099-01-01 00:00:00到期", screen.binding.userName.getText().toString());
    }

    /** Each of the four items grows by 20dp on its longer side while focused. */
    @Test
    public void itemsZoomOnFocus() {
        CenterActivity screen = open();
        View[] items = {screen.binding.itemPhone, screen.binding.itemEmail, screen.binding.itemAddress,
                screen.binding.itemGender};
        // Scale depends on size, so the test waits until layout has given the items a width.
        Host.await(() -> items[0].getWidth() > 0);
        for (int i = 0; i < items.length; i++) {
            assertTrue(items[i].requestFocus());
            // 300 ms lets the focus zoom animation finish before the scale is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // 20dp is 40 px at xhdpi, so a longer side of 440 px grows to 480 px: a scale of
            // 480/440, about 1.091.
            assertEquals(480f / 440f, items[i].getScaleX(), 0.001f);
            // (i + 3) % 4 is the item focused just before, wrapping to item 3 when i is 0. It must
            // be back at scale 1 once it has lost focus.
            assertEquals(1f, items[(i + 3) % 4].getScaleY(), 0.001f);
        }
    }
}
