/*
 * Runs the About screen: it shows the version and passes the update-check and clear-cache buttons
 * to AboutPresenter, which answers through the HomeView methods here. An update goes from
 * showUpdateDialog to a storage permission request and, once granted, to
 * aboutPresenter.downloadApk. The download's progress is drawn by showDownloadProgress until
 * hideDownloadProgress. A forced update or a network error leaves the user only the choice to
 * proceed or to end the process.
 */
package com.zenririx.jiankanghui.ui.home;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.AboutBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.InjectField;
import com.zenririx.jiankanghui.ui.home.presenter.AboutPresenter;
import com.zenririx.jiankanghui.ui.home.presenter.HomeContract;
import com.zenririx.jiankanghui.utils.ActivityUtils;

public class AboutActivity extends FrameActivity implements HomeContract.HomeView {
    /**
     * Holds the inflated views from onCreate until onDestroy clears it.
     */
    AboutBinding binding;

    @InjectField
    AboutPresenter aboutPresenter;

    /**
     * Reused across progress updates of one download and replaced when a later download starts
     * after it was hidden.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_about);
        initViews();
    }

    private void initViews() {
        binding.version.setText("版本号：1.0");
        binding.checkVersion.setOnClickListener(v -> onUpdateClicked(v));
        binding.clearCache.setOnClickListener(v -> onClearCacheClicked(v));
    }

    private void onUpdateClicked(View v) {
        aboutPresenter.checkVersion();
    }

    private void onClearCacheClicked(View v) {
        showClearCacheDialog();
    }

    private void showClearCacheDialog() {
        // Clearing runs only from the positive button; cancel just closes the dialog.
        new AlertDialog.Builder(AboutActivity.this)
                .setTitle(R.string.txt_clear_cache_title)
                .setMessage(R.string.txt_clear_cache_message)
                .setNegativeButton(R.string.txt_cancel, (dialog, which) -> dismissDialog(dialog, which))
                .setPositiveButton(R.string.txt_confirm, (dialog, which) -> confirmClearCache(dialog, which))
                .create()
                .show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmClearCache(DialogInterface dialog, int which) {
        aboutPresenter.clearCache();
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * requestEachCombined emits one Permission merging both results: granted only if both are
     * granted, and shouldShowRequestPermissionRationale if either may still be asked.
     */
    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> onPermissionResult(permission));
    }

    /**
     * Declared to throw Exception because it serves as an RxJava Consumer in subscribe.
     */
    private void onPermissionResult(Permission permission) throws Exception {
        // The rationale branch requests again right away, so the prompt repeats until the user
        // grants or picks never ask again, which leads to the settings dialog.
        if (permission.granted) {
            // `permission.name` is granted !
            aboutPresenter.downloadApk();
        } else if (permission.shouldShowRequestPermissionRationale) {
            // Denied permission without ask never again
            requestStoragePermission();
        } else {
            // Denied permission with ask never again
            // Need to go to the settings
            new AlertDialog.Builder(mActivity)
                    .setMessage(getString(R.string.txt_need_grant_write_storage_permission, getString(R.string.app_name)))
                    .setNegativeButton(R.string.txt_go_grant, (dialog, which) -> openAppSettings(dialog, which))
                    .setPositiveButton(R.string.txt_exit, (dialog, which) -> exitApp(dialog, which))
                    .create()
                    .show();

        }
    }

    /**
     * If no activity handles the settings intent the screen closes instead; the dialog is
     * dismissed in both cases.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        try {
            startActivity(getAppSettingsIntent());
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        dialog.dismiss();
    }

    private void exitApp(DialogInterface dialog, int which) {
        ActivityUtils.exitApp(AboutActivity.this);
        dialog.dismiss();
    }

    @Override
    public void showUpdateDialog(String title, String desc, boolean isForce) {
        // For a forced update the dialog is not cancelable and its negative button reads exit
        // instead of cancel, so the user must update or leave.
        new AlertDialog.Builder(AboutActivity.this)
                .setTitle(title)
                .setMessage(desc)
                .setPositiveButton(R.string.txt_update, (dialog, which) -> onUpdateConfirmed(dialog, which))
                .setCancelable(!isForce)
                .setNegativeButton(isForce ? R.string.txt_exit : R.string.txt_cancel, (dialog, which) -> exitOrDismiss(isForce, dialog, which))
                .create()
                .show();
    }

    /**
     * The download itself starts only after the permission result arrives in onPermissionResult.
     */
    private void onUpdateConfirmed(DialogInterface dialog, int which) {
        requestStoragePermission();
        dialog.dismiss();
    }

    private void exitOrDismiss(boolean isForce, DialogInterface dialog, int which) {
        // Refusing a forced update opens the home screen and then kills this app's process, so
        // nothing after killProcess runs.
        if (isForce) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            Process.killProcess(Process.myPid());
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void showDownloadProgress(int maxLength, int progress, String message) {
        // A new download after one that ended gets a new dialog.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(AboutActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Not cancelable, so the download dialog stays until hideDownloadProgress dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setTitle("正在下载更新");
            progressDialog.show();
        }
        // Max is set before progress because the bar clamps progress to its current max; a value
        // above the old max would otherwise be cut.
        progressDialog.setMax(maxLength);
        progressDialog.setProgress(progress);
        progressDialog.setMessage(message);
    }

    @Override
    public void hideDownloadProgress() {
        // Does nothing when no dialog was created or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showNetworkError() {
        // Not cancelable: both buttons end the process, one after opening Wi-Fi settings.
        new AlertDialog.Builder(AboutActivity.this)
                .setTitle("提示")
                .setMessage("网络连接失败,是否进行网络设置？")
                .setPositiveButton("设置", (dialog, which) -> openWifiSettings(dialog, which))
                .setCancelable(false)
                .setNegativeButton("退出", (dialog, which) -> quitApp(dialog, which))
                .create()
                .show();
    }

    private void openWifiSettings(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The process exits immediately after launching settings, whether or not that launch
        // succeeded.
        System.exit(-1);
        finish();
    }

    private void quitApp(DialogInterface dialog, int which) {
        dialog.dismiss();
        System.exit(-1);
        finish();
    }

}
