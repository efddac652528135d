/*
 * Shows the user's avatar, nickname and membership status, and a QR code dialog when the email
 * view is clicked. Clicks go to CenterPresenter, which calls back through showUserInfo and
 * showQrCodeDialog. Push events for a token or a payment close the open QR dialog and ask the
 * presenter to reload the user info.
 */
package com.zenririx.jiankanghui.ui.home;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.UserCenterBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.frame.InjectField;
import com.zenririx.jiankanghui.model.entity.UserInfoModel;
import com.zenririx.jiankanghui.model.push.PushPayEvent;
import com.zenririx.jiankanghui.model.push.PushTokenEvent;
import com.zenririx.jiankanghui.ui.dialog.QrCodeDialog;
import com.zenririx.jiankanghui.ui.home.presenter.CenterPresenter;
import com.zenririx.jiankanghui.ui.home.presenter.UserInfoContract;
import com.zenririx.jiankanghui.utils.AnimationUtils;
import com.zenririx.jiankanghui.utils.GlideHelper;

public class CenterActivity extends FrameActivity implements UserInfoContract.UserInfoView {
    private static final String TAG = "CenterActivity";

    @InjectField
    CenterPresenter centerPresenter;
    UserCenterBinding binding;

    /**
     * Holds the latest dialog from showQrCodeDialog so dismissQrCodeDialog can act on it later;
     * null once dismissed.
     */
    Dialog qrCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_center);
        initViews();
    }

    private void initViews() {
        // Gives the email view initial focus; its click, not an avatar view's, triggers the QR
        // code request.
        binding.email.requestFocus();
        binding.email.setOnClickListener(v -> onAvatarClicked(v));
        // Each of the four rows is scaled by AnimationUtils.zoomWithPadding with the value 20 as
        // it gains or loses focus.
        binding.itemPhone.setOnFocusChangeListener((v, hasFocus) -> onFirstItemFocus(v, hasFocus));
        binding.itemEmail.setOnFocusChangeListener((v, hasFocus) -> onSecondItemFocus(v, hasFocus));
        binding.itemAddress.setOnFocusChangeListener((v, hasFocus) -> onThirdItemFocus(v, hasFocus));
        binding.itemGender.setOnFocusChangeListener((v, hasFocus) -> onFourthItemFocus(v, hasFocus));
    }

    private void onAvatarClicked(View v) {
        centerPresenter.showQrCode();
    }

    private static void onFirstItemFocus(View v, boolean hasFocus) {
        AnimationUtils.zoomWithPadding(v, hasFocus, 20);
    }

    private static void onSecondItemFocus(View v, boolean hasFocus) {
        AnimationUtils.zoomWithPadding(v, hasFocus, 20);
    }

    private static void onThirdItemFocus(View v, boolean hasFocus) {
        AnimationUtils.zoomWithPadding(v, hasFocus, 20);
    }

    private static void onFourthItemFocus(View v, boolean hasFocus) {
        AnimationUtils.zoomWithPadding(v, hasFocus, 20);
    }

    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {
        // A non-null model fills the avatar through Glide with the default icon as placeholder;
        // avatarEdit is visible only for VIP users.
        if (userInfoModel != null) {
            GlideHelper.with(mActivity).load(userInfoModel.getSocialAvatar().getAvatar())
                    .placeholder(R.mipmap.main_head_default_icon)
                    .centerCrop()
                    .into(binding.avatar);
            binding.phone.setText(userInfoModel.getNickname());
            binding.avatarEdit.setVisibility(userInfoModel.isIsViper() ? View.VISIBLE : View.INVISIBLE);
            binding.userName.setVisibility(View.VISIBLE);
            if (userInfoModel.isIsViper()) {
                // Only the end date sits inside the font tag, so Html.fromHtml colors just that
                // part #f8af33 while the surrounding text keeps the default color.
                String rechargeMemberTimeText = String.format("您的会员将在<font color=\"%s\">%s</font>到期", "#f8af33", userInfoModel.getVipEndedAt());
                Spanned spannedText = Html.fromHtml(rechargeMemberTimeText);
                binding.userName.setText(spannedText);
            } else {
                binding.userName.setText("免费用户");
            }
        } else {
            binding.avatar.setImageResource(R.mipmap.main_head_default_icon);
            binding.phone.setText("未登录");
            binding.userName.setText("");
            binding.avatarEdit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showQrCodeDialog(int type, String content) {
        // The returned Dialog is kept so push events can close it.
        qrCodeDialog = QrCodeDialog.create(mActivity, type, content);
    }

    public void dismissQrCodeDialog() {
        // The reference is cleared even when the dialog is no longer showing, so repeated calls do
        // nothing.
        if (qrCodeDialog != null) {
            if (qrCodeDialog.isShowing()) {
                qrCodeDialog.dismiss();
                qrCodeDialog.cancel();
            }
            qrCodeDialog = null;
        }
    }

    @Override
    public void onPushToken(PushTokenEvent pushTokenEvent) {
        // Dismissing before the refresh means the reloaded info is shown without the QR dialog
        // over it.
        super.onPushToken(pushTokenEvent);
        dismissQrCodeDialog();
        centerPresenter.getUserInfo();
    }

    @Override
    public void onPushPay(PushPayEvent pushPayEvent) {
        super.onPushPay(pushPayEvent);
        dismissQrCodeDialog();
        centerPresenter.getUserInfo();
    }
}
