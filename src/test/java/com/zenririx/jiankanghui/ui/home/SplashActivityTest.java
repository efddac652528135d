/*
 * Runs SplashActivity's version check against a backend that is started before each test and
 * stopped after it, covering four outcomes: no update, an optional update, a forced update and a
 * failed check. Each test sets the backend's version or failure before start() builds the
 * activity, so the check sees that setting. awaitDialog and assertOpenedMain hold the shared
 * checks: the latest AlertDialog's title and visibility, and a finishing splash that has started
 * MainActivity. Time is moved by idling the main looper for set durations, which is how the
 * optional update's 15-second limit is probed from both sides.
 */
package com.zenririx.jiankanghui.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.zenririx.jiankanghui.Host;
import com.zenririx.jiankanghui.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // Each test gets this backend in setUp and stops it in tearDown, so a version or failure
        // set in one test is meant for that test only.
        backend = Host.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SplashActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // startup work has begun before get() returns.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        return splash.get();
    }

    /** Checks the title first: a click on the network-failure dialog would end the test JVM. */
    private static AlertDialog awaitDialog(String title) {
        // The dialog may only appear once the version request has been answered, so it is awaited
        // before it is read.
        Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void assertOpenedMain(SplashActivity splash) {
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noUpdateOpensMainAndFinishes() {
        SplashActivity splash = start();
        Host.await(splash::isFinishing);
        assertOpenedMain(splash);
    }

    @Test
    public void optionalUpdateOffersDialogThenGoesOnAfter15s() {
        backend.setVersion(2, 1);
        SplashActivity splash = start();
        AlertDialog dialog = awaitDialog("发现新版本");
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // After 14 s of looper time the splash is still open; one more second dismisses the dialog
        // and opens MainActivity, which places the limit between 14 and 15 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertFalse(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertOpenedMain(splash);
    }

    @Test
    public void forcedUpdateWaitsAndItsExitLeavesTheApp() {
        backend.setVersion(2, 2);
        SplashActivity splash = start();
        AlertDialog dialog = awaitDialog("发现新版本");
        // A full 15 s passes, yet with the forced update the dialog stays up and no activity is
        // started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The forced dialog's negative button opens the home screen, finishes the splash and kills
        // the process; ShadowProcess only records the kill, so the test keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(splash).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void networkFailureAsksForSettingsOrExit() {
        // A 500 from the version endpoint brings up a prompt that cannot be cancelled and leaves
        // the splash open; no button is pressed, for the reason given on awaitDialog.
        backend.fail("v1/versions", 500);
        SplashActivity splash = start();
        AlertDialog dialog = awaitDialog("提示");
        assertEquals("网络连接失败,是否进行网络设置？", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(splash.isFinishing());
    }
}
