/*
 * Runs the home screen: a header with the user's avatar, nickname and VIP status above a category
 * list that pages with load-more, plus buttons that open the center, collection and about screens.
 * MainPresenter does the data work, and this activity implements the CategoryView callbacks that
 * display its results. Push is turned on in onCreate and turned off and stopped in onDestroy. A
 * push token closes the stored QR code dialog, and both push events reload the user info. Logging
 * out clears the header at once and then reloads the channel list.
 */
package com.zenririx.jiankanghui.ui.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;

import com.igexin.sdk.PushManager;
import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.ActivityMainBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.InjectField;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.UserInfoModel;
import com.zenririx.jiankanghui.model.push.PushPayEvent;
import com.zenririx.jiankanghui.model.push.PushTokenEvent;
import com.zenririx.jiankanghui.ui.collection.CollectionActivity;
import com.zenririx.jiankanghui.ui.dialog.QrCodeDialog;
import com.zenririx.jiankanghui.ui.home.presenter.CategoryContract;
import com.zenririx.jiankanghui.ui.home.presenter.MainCategoryAdapter;
import com.zenririx.jiankanghui.ui.home.presenter.MainPresenter;
import com.zenririx.jiankanghui.utils.ActivityUtils;
import com.zenririx.jiankanghui.utils.AnimationUtils;
import com.zenririx.jiankanghui.utils.GlideHelper;

import java.util.List;

public class MainActivity extends FrameActivity implements CategoryContract.CategoryView {
    private static final String TAG = "MainActivity";
    ActivityMainBinding binding;
    MainCategoryAdapter categoryAdapter;
    /**
     * MainPresenterInjector.inject assigns this field, and it must be set before any click,
     * load-more, push or logout path uses it.
     */
    @InjectField
    MainPresenter mainPresenter;
    /**
     * The dialog from showQrCodeDialog, kept so a later push token can close it; null when there is none.
     */
    Dialog dialog;
    /**
     * Down time of the last back press that showed the exit hint, on the same clock as
     * KeyEvent.getDownTime; it starts at 0.
     */
    long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which reads binding.header and
        // binding.recycler.
        this.binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        initViews();
        enablePush();
    }

    private void initViews() {
        binding.header.avatarImage.setOnFocusChangeListener(this::onFocusChanged);
        binding.header.avatarImage.setOnClickListener(this::onLoginClick);
        binding.header.centerButton.setOnClickListener(this::openCenter);
        binding.header.collectionButton.setOnClickListener(this::openCollection);
        binding.header.aboutButton.setOnClickListener(this::openAbout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(categoryAdapter = new MainCategoryAdapter(activity));
        binding.recycler.setOnLoadMoreListener(this::onLoadMore);
        // Gives initial focus to the category list rather than to the header avatar.
        binding.recycler.requestFocus();
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        // Gaining focus enlarges the avatar and gives it the focused border colour; losing focus
        // shrinks it back and makes the border transparent.
        AnimationUtils.zoomWithPadding(binding.header.avatarImage, hasFocus, 20);
        binding.header.avatarImage.setBorderColor(getResources().getColor(
                hasFocus ? R.color.color_defult_button_focused : R.color.color_transparency));
    }

    private void onLoginClick(View ignored) {
        // Login starts by asking the presenter for a QR code rather than by opening a login
        // screen.
        mainPresenter.showQrCode();
    }

    private void openCenter(View ignored) {
        openActivity(CenterActivity.class);
    }

    private void openCollection(View ignored) {
        openActivity(CollectionActivity.class);
    }

    private void openAbout(View ignored) {
        openActivity(AboutActivity.class);
    }

    private void onLoadMore() {
        mainPresenter.loadMore();
    }

    @Override
    public void showQrCodeDialog(int type, String content) {
        // The dialog is kept so that dismissDialog, called on a push token, can close it.
        dialog = QrCodeDialog.create(activity, type, content);
    }

    public void dismissDialog() {
        // Does nothing when no dialog is stored; a stored dialog that is no longer showing is just
        // dropped.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog.cancel();
            }
            dialog = null;
        }
    }

    private void enablePush() {
        PushManager.getInstance().turnOnPush(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes enablePush from onCreate, and then the push service is stopped as well.
        PushManager.getInstance().turnOffPush(this);
        PushManager.getInstance().stopService(this);
    }

    @Override
    public void onPushToken(PushTokenEvent event) {
        // A push token closes the QR code dialog and reloads the user info.
        super.onPushToken(event);
        dismissDialog();
        mainPresenter.getUserInfo();
    }

    @Override
    public void onPushPay(PushPayEvent event) {
        super.onPushPay(event);
        // A payment push reloads the user info so the VIP badge and expiry text are refreshed.
        mainPresenter.getUserInfo();
    }

    @Override
    public void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.txt_logout_title)
                .setMessage(R.string.txt_logout_message)
                .setNegativeButton(R.string.txt_cancel, MainActivity::onLogoutCancel)
                .setPositiveButton(R.string.txt_confirm, this::onLogoutConfirm)
                .create()
                .show();
    }

    private static void onLogoutCancel(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private void onLogoutConfirm(DialogInterface dialogInterface, int which) {
        // The header is reset to the signed-out state at once without waiting for the presenter,
        // and the channel list is reloaded after the dialog closes.
        mainPresenter.logout();
        showUserInfo(null);
        dialogInterface.dismiss();
        mainPresenter.loadChannels();
    }

    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {
        // Null means signed out; a non-null model must have a non-null social avatar, because
        // getAvatar is called on it directly.
        if (userInfoModel != null) {
            GlideHelper.with(activity)
                    .load(userInfoModel.getSocialAvatar().getAvatar())
                    .placeholder(R.mipmap.main_head_default_icon)
                    .circleCrop()
                    .into(binding.header.avatarImage);
            binding.header.nicknameText.setText(userInfoModel.getNickname());
            // INVISIBLE rather than GONE keeps the badge's space in the header layout.
            binding.header.vipBadge.setVisibility(userInfoModel.isIsViper() ? View.VISIBLE : View.INVISIBLE);
            binding.header.vipStatusText.setVisibility(View.VISIBLE);
            if (userInfoModel.isIsViper()) {
                // Html.fromHtml turns the font tag into a coloured span, so for an end date X the
                // text reads the expiry sentence with X shown in #f8af33.
                Spanned s = Html.fromHtml(String.format("您的会员将在<font color=\"%s\">%s</font>到期",
                        "#f8af33", userInfoModel.getVipEndedAt()));
                binding.header.vipStatusText.setText(s);
            } else {
                binding.header.vipStatusText.setText("免费用户");
            }
        } else {
            // Signed-out state: default icon, the not-logged-in label, empty status text and a
            // hidden badge.
            binding.header.avatarImage.setImageResource(R.mipmap.main_head_default_icon);
            binding.header.nicknameText.setText("未登录");
            binding.header.vipStatusText.setText("");
            binding.header.vipBadge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showCategories(List<CategorieModel> categorieModels) {
        // Each delivery replaces the whole adapter list, ends the pending load-more and returns
        // the list to the top.
        categoryAdapter.setList(categorieModels);
        binding.recycler.loadMoreComplete();
        binding.recycler.scrollTo(0, 0);
    }

    // Back must be pressed twice within two seconds to exit
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at down time 10000 stores 10000 and shows the hint; a press at
            // 11500 gives 1500 < 2000 and exits; a press at 12500 gives 2500, which shows the hint
            // again and stores 12500.
            if (event.getDownTime() - lastBackPressTime < 2000L) {
                ActivityUtils.exitApp(activity);
            } else {
                lastBackPressTime = event.getDownTime();
                showToast("再次点击退出程序");
            }
            // Returning true consumes back, so the default handling never finishes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
