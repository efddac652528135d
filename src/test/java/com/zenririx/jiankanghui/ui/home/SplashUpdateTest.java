/*
 * Confirms the optional update that the backend offers at version 2, 1 and follows the download
 * through the user's answers to the storage-permission request, reusing AboutActivityTest's
 * storage setup and permission helper. confirmUpdate is the shared path: it builds the splash,
 * awaits the update dialog, presses the positive button, idles the looper and then answers the
 * permissions. One test grants only when asked a second time and expects exactly one install
 * intent for the downloaded APK. The other makes the download fail and expects a toast followed by
 * the usual move to MainActivity.
 */
package com.zenririx.jiankanghui.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.zenririx.jiankanghui.Host;
import com.zenririx.jiankanghui.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update download from the start screen, where it differs from About's. */
@RunWith(RobolectricTestRunner.class)
public class SplashUpdateTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = Host.startBackend();
        backend.setVersion(2, 1);
        AboutActivityTest.setUpStorage();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Confirms the optional update and answers the storage permissions as the user chose. */
    private SplashActivity confirmUpdate(boolean grant, boolean rationale) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work that the click posted, so the permission request is in place before
        // it is answered.
        shadowOf(Looper.getMainLooper()).idle();
        AboutActivityTest.answerPermissions(splash, grant, rationale);
        return splash;
    }

    @Test
    public void updateGrantedWhenAskedAgainIsDownloadedAndInstalledOnce() {
        // The first answer refuses with a rationale and the second grants, so the install intent
        // is awaited only after the grant.
        SplashActivity splash = confirmUpdate(false, true);
        AboutActivityTest.answerPermissions(splash, true, false);
        Host.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.zenririx.jiankanghui.fileprovider/download/app-update.apk", install.getData().toString());
        // Once the looper is drained, no second activity start is queued, which shows that the
        // install intent was issued once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedOptionalDownloadToastsAndGoesOnToMain() {
        // A 500 on files makes the APK download fail; because the update is optional, the splash
        // still goes on to MainActivity.
        backend.fail("files", 500);
        SplashActivity splash = confirmUpdate(true, false);
        Host.await(splash::isFinishing);
        assertEquals("文件下载失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
