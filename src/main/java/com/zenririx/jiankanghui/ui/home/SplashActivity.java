/*
 * Runs the startup screen. On every start it requests the install-packages permission and then
 * asks SplashPresenter for version info. The ChannelView callbacks show an update dialog, open the
 * main screen, show download progress or report a network error. An optional update goes on to the
 * main screen after a timeout or on cancel, while cancelling a forced update exits the app.
 * Confirming an update cancels the timeout, gets storage permission and then starts the download.
 */
package com.zenririx.jiankanghui.ui.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.DeviceInfoBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.InjectField;
import com.zenririx.jiankanghui.ui.home.presenter.ChannelContract;
import com.zenririx.jiankanghui.ui.home.presenter.SplashPresenter;
import com.zenririx.jiankanghui.utils.ActivityUtils;

public class SplashActivity extends FrameActivity implements ChannelContract.ChannelView {
    DeviceInfoBinding binding;
    AlertDialog updateDialog;
    private ProgressDialog progressDialog;
    @InjectField SplashPresenter splashPresenter;
    /**
     * A single Runnable instance lets removeCallbacks cancel exactly the timeout that
     * showUpdateDialog posted.
     */
    Runnable delayedRunnable = this::onUpdateTimeout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(activity, R.layout.activity_splash);
        binding.versionText.setText("版本 1.0");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs on every onStart rather than only in onCreate, the permission request
        // and version check repeat whenever the screen becomes visible again.
        requestInstallPermission();
    }

    private void requestInstallPermission() {
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request("android.permission.REQUEST_INSTALL_PACKAGES")
                .subscribe(this::requestVersionInfo);
    }

    /**
     * The grant result is ignored, so version info is requested whether or not install permission
     * was given; throws Exception matches the RxJava consumer signature.
     */
    private void requestVersionInfo(Boolean granted) throws Exception {
        splashPresenter.getVersionInfo();
    }

    private void onUpdateTimeout() {
        openMainScreen();
    }

    @Override
    public void showUpdateDialog(String title, String detail, boolean force) {
        // An optional update moves on to the main screen by itself after 15 seconds
        if (!force) {
            // 1000 * 15 = 15000 ms; Handler.removeCallbacks removes every pending post of this
            // runnable, including repeated posts.
            getMainHandler().postDelayed(delayedRunnable, 1000 * 15);
        }
        // A check repeated on return to the screen replaces the dialog still shown.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        updateDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(detail)
                .setPositiveButton(R.string.txt_update, this::onUpdateConfirm)
                .setCancelable(!force)
                .setNegativeButton(force ? R.string.txt_exit : R.string.txt_cancel, (dialog, which) -> onUpdateCancel(force, dialog, which))
                .create();
        updateDialog.show();
    }

    private void onUpdateConfirm(DialogInterface dialog, int which) {
        // Without this, the timeout could call openMainScreen and finish this activity while the
        // download runs.
        getMainHandler().removeCallbacks(delayedRunnable);
        requestStoragePermission();
        dialog.dismiss();
    }

    private void onUpdateCancel(boolean force, DialogInterface dialog, int which) {
        getMainHandler().removeCallbacks(delayedRunnable);
        // A forced update that is declined brings up the home screen and then exits the app; an
        // optional one continues to the main screen.
        if (force) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
            ActivityUtils.exitApp(activity);
        } else {
            dialog.dismiss();
            openMainScreen();
        }
    }

    private void requestStoragePermission() {
        new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                .requestEachCombined("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(this::onStoragePermissionResult);
    }

    /**
     * requestEachCombined answers for both permissions at once, so this runs once per request.
     */
    private void onStoragePermissionResult(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        // Granted starts the download, a denial that may still show a rationale asks again, and a
        // denial without rationale leads to a dialog that offers the settings screen or exit.
        if (permission.granted) {
            splashPresenter.downloadUpdate();
        } else if (permission.shouldShowRequestPermissionRationale) {
            requestStoragePermission();
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage(getString(R.string.txt_need_grant_write_storage_permission, getString(R.string.app_name)))
                    .setNegativeButton(R.string.txt_go_grant, this::onGrantPermissionClick)
                    .setPositiveButton(R.string.txt_exit, this::onExitClick)
                    .create()
                    .show();
        }
    }

    private void onGrantPermissionClick(DialogInterface dialog, int which) {
        try {
            // getAppSettingsIntent comes from FrameActivity; if the settings screen can't be
            // started, the splash finishes.
            startActivity(getAppSettingsIntent());
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        dialog.dismiss();
    }

    private void onExitClick(DialogInterface dialog, int which) {
        ActivityUtils.exitApp(this);
        dialog.dismiss();
    }

    @Override
    public void openMainScreen() {
        // The dialog is dismissed and cleared only while it is showing, so the main screen never
        // opens beneath a visible update dialog.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            updateDialog.cancel();
            updateDialog = null;
        }
        openActivity(MainActivity.class);
        // Finishing keeps the splash out of the back stack once the main screen is open.
        finish();
    }

    @Override
    public void showDownloadProgress(int max, int progress, String msg) {
        // The first call creates and shows a non-cancelable horizontal dialog; later calls only
        // update it, for example max 100 and progress 40 shows 40 of 100.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("正在下载更新");
            progressDialog.show();
        }
        progressDialog.setMax(max);
        progressDialog.setProgress(progress);
        progressDialog.setMessage(msg);
    }

    @Override
    public void hideDownloadProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showNetworkError() {
        // The dialog cannot be cancelled, and both buttons end the process.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("网络连接失败,是否进行网络设置？")
                .setPositiveButton("设置", this::onNetworkSettingsClick)
                .setCancelable(false)
                .setNegativeButton("退出", this::onNetworkExitClick)
                .create()
                .show();
    }

    private void onNetworkSettingsClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The process ends right after the Wi-Fi settings request, whether or not that screen
        // started.
        System.exit(-1);
        finish();
    }

    private void onNetworkExitClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        System.exit(-1);
        finish();
    }
}
