/*
 * Robolectric tests drive AboutActivity against a local backend that each test starts through Host
 * and stops afterwards. They cover the version label, the four outcomes of an update check, the
 * path from a confirmed update through the storage permission request to an install intent, the
 * deny, ask-again and settings path, failed downloads, and clearing the cache. A shadow copies
 * every message the progress dialog is given into a static list, so the download test can check
 * each step. setUp fixes the order: backend first, then the static list and storage roots, and
 * only then the activity.
 */
package com.zenririx.jiankanghui.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.zenririx.jiankanghui.Host;
import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.backend.BackendStandIn;
import com.zenririx.jiankanghui.data.dao.AppDatabase;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.entity.HistoryModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Every ProgressDialog in these tests is backed by RecordingProgressDialog, so any message the
 * activity sets on one is recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AboutActivityTest.RecordingProgressDialog.class)
public class AboutActivityTest {
    /**
     * The order matters: the download test compares the requested permissions with this array
     * element by element.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private BackendStandIn backend;
    private AboutActivity about;

    /** Records "max/progress message" each time the view sets the progress dialog's message. */
    @Implements(ProgressDialog.class)
    public static class RecordingProgressDialog extends ShadowProgressDialog {
        /**
         * Static, so it outlives any single dialog and test; setUp clears it. Entries look like
         * "65536/65536 100.00%", with max and progress taken at the moment the message was set.
         */
        static final List<String> seen = new ArrayList<>();
        @RealObject ProgressDialog dialog;

        @Implementation
        protected void setMessage(CharSequence message) {
            // Calls ProgressDialog's own setMessage through the @Direct reflector, which bypasses
            // this shadow and so avoids recursing into it, and the dialog still shows the text.
            reflector(DialogReflector.class, dialog).setMessage(message);
            seen.add(dialog.getMax() + "/" + dialog.getProgress() + " " + message);
        }
    }

    @ForType(ProgressDialog.class)
    interface DialogReflector {
        @Direct
        void setMessage(CharSequence message);
    }

    @Before
    public void setUp() {
        // Started before the activity is built, because building the activity can already send
        // requests to the backend.
        backend = Host.startBackend();
        RecordingProgressDialog.seen.clear();
        // Must come before buildActivity, so the activity's download target resolves under this
        // test's fresh storage folders.
        setUpStorage();
        about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stopping the backend frees it, so the next test's setUp starts from a new one.
        backend.stop();
    }

    /**
     * As on a device, the public Download folder lies in the external storage. Robolectric makes
     * new folders for each test, which FileProvider's static cache of roots would not see.
     */
    static void setUpStorage() {
        // Points the public directory lookup at the external storage root, so the Download folder
        // lies under it and fits the content URI that FileProvider builds.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Forces FileProvider to compute its roots again for this test's folders instead of
        // reusing the previous test's paths.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Answers the next permission request after setting what the user chose. */
    static void answerPermissions(Activity activity, boolean grant, boolean rationale) {
        Application app = RuntimeEnvironment.getApplication();
        if (grant) {
            // Permission state is set on the application, so later checks by the activity see the
            // user's choice.
            shadowOf(app).grantPermissions(STORAGE);
        } else {
            shadowOf(app).denyPermissions(STORAGE);
        }
        for (String p : STORAGE) {
            // The rationale flag decides what the activity does after a denial: true makes it ask
            // again, false makes it offer the settings dialog.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, rationale);
        }
        // Precondition: the activity must have a pending permission request. Otherwise req is null
        // and the next line fails.
        ShadowActivity.IntentForResult req = shadowOf(activity).getNextStartedActivityForResult();
        // Clears the queue, so a later getNextStartedActivity returns the install or settings
        // intent and not this request.
        shadowOf(activity).clearNextStartedActivities();
        String[] names = req.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        // Gives one result per requested name, all granted or all denied, e.g. two entries for the
        // two STORAGE permissions.
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Delivers the answer through the same result path the platform uses for permission
        // requests, keyed by the request's code, which reaches the activity's permission callback.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", req.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    private AlertDialog checkVersion() {
        // The dialog shown before the click lets a new dialog be told apart from one left over
        // from an earlier check.
        Dialog before = ShadowDialog.getLatestDialog();
        // Without this reset, a toast left from an earlier check would end the wait at once.
        ShadowToast.reset();
        about.findViewById(R.id.check_version).performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() != before || ShadowToast.getTextOfLatestToast() != null);
        // Returns the new AlertDialog, or null when the check ended with only a toast.
        return ShadowDialog.getLatestDialog() != before ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** Dialog buttons act through a message to the main looper. */
    static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        // Runs the posted click message, so the listener and the dialog's dismissal have happened
        // when this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(AlertDialog dialog, int button) {
        return dialog.getButton(button).getText().toString();
    }

    @Test
    public void showsVersionAndChecksForUpdates() {
        assertEquals("版本号：1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // A null dialog means the check ended in a toast alone.
        assertEquals(null, checkVersion());
        assertEquals("当前版本为最新版本", ShadowToast.getTextOfLatestToast());

        // setVersion(2, 2) yields the dialog that cannot be cancelled and (2, 1) the one that can,
        // told apart by the negative button's label.
        backend.setVersion(2, 2);
        AlertDialog forced = checkVersion();
        assertEquals("退出", text(forced, AlertDialog.BUTTON_NEGATIVE));
        assertFalse(shadowOf(forced).isCancelable());
        // Dismissed directly, since this dialog is not cancelable.
        forced.dismiss();

        backend.setVersion(2, 1);
        AlertDialog optional = checkVersion();
        assertEquals("取消", text(optional, AlertDialog.BUTTON_NEGATIVE));
        assertTrue(shadowOf(optional).isCancelable());
        click(optional, AlertDialog.BUTTON_NEGATIVE);

        // A 500 from the versions endpoint ends in a toast and no dialog.
        backend.fail("v1/versions", 500);
        assertEquals(null, checkVersion());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmedUpdateDownloadsWithProgressAndInstalls() {
        backend.setVersion(2, 1);
        // The positive button confirms the update, which first requests both storage permissions.
        click(checkVersion(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(java.util.Arrays.asList(STORAGE),
                java.util.Arrays.asList(shadowOf(about).getLastRequestedPermission().requestedPermissions));
        answerPermissions(about, true, false);
        // The download runs off the main thread, so the install intent appears only after a wait.
        Host.await(() -> shadowOf(about).peekNextStartedActivity() != null);

        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI comes from FileProvider: the app's authority, the root name for the Download
        // folder and the saved file name.
        assertEquals("content://com.zenririx.jiankanghui.fileprovider/download/app-update.apk", install.getData().toString());
        // Without the read grant, the installer could not open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        List<String> seen = RecordingProgressDialog.seen;
        for (String s : seen) {
            // Every message is either the first one, set before the size is known (max and
            // progress 0), or one set after max became the file size of 65536.
            assertTrue(s, s.startsWith("65536/") || s.equals("0/0 正在获取..."));
        }
        // The final step sets progress equal to max and shows the percentage with two decimals.
        assertTrue(seen.contains("65536/65536 100.00%"));
        assertFalse(about.progressDialog.isShowing());
    }

    @Test
    public void deniedPermissionAsksAgainThenOffersSettings() {
        backend.setVersion(2, 1);
        click(checkVersion(), AlertDialog.BUTTON_POSITIVE);
        // First denial, with rationale allowed: the activity asks again at once.
        answerPermissions(about, false, true);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(about).peekNextStartedActivityForResult().intent.getAction());

        // Second denial, without rationale: the activity gives up asking and shows the settings
        // dialog.
        answerPermissions(about, false, false);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出", text(settings, AlertDialog.BUTTON_POSITIVE));
        // Here the negative button is the one that opens the app's details page in system
        // settings.
        click(settings, AlertDialog.BUTTON_NEGATIVE);
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.zenririx.jiankanghui", intent.getData().toString());
    }

    @Test
    public void failedDownloadToastsWhenOptionalAndOffersNetworkSettingsWhenForced() {
        // Every download from the files endpoint fails with 500, while the version check still
        // works.
        backend.fail("files", 500);
        backend.setVersion(2, 1);
        click(checkVersion(), AlertDialog.BUTTON_POSITIVE);
        answerPermissions(about, true, false);
        Host.await(() -> "文件下载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(about.progressDialog.isShowing());

        backend.setVersion(2, 2);
        // No permission answer is needed this time: the grant made above still holds, so the
        // download starts at once.
        click(checkVersion(), AlertDialog.BUTTON_POSITIVE);
        Host.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals("网络连接失败,是否进行网络设置？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The forced failure only shows the network settings question. No activity is started
        // until the user answers it.
        assertEquals(null, shadowOf(about).peekNextStartedActivity());
    }

    @Test
    public void clearCacheEmptiesCachedDataOnlyWhenConfirmed() {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // One row in each of the three tables, so rows() starts at 3.
        db.getCategorieDao().insert(new CategorieModel());
        db.getChannelDao().insert(new ChannelModel());
        db.getHistoryDao().insert(new HistoryModel());

        about.findViewById(R.id.clear_cache).performClick();
        // Declining must leave every row in place.
        click(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, rows(db));

        about.findViewById(R.id.clear_cache).performClick();
        click(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, rows(db));
        assertEquals("清理缓存成功！", ShadowToast.getTextOfLatestToast());
    }

    private static long rows(AppDatabase db) {
        // Sums the counts of the three tables in one query. The names must match the entities'
        // table names.
        android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query(
                "SELECT (SELECT COUNT(*) FROM categorie) + (SELECT COUNT(*) FROM channels) + (SELECT COUNT(*) FROM history)");
        // A SELECT without FROM always returns exactly one row, so moveToFirst always lands on the
        // sum.
        c.moveToFirst();
        return c.getLong(0);
    }
}
