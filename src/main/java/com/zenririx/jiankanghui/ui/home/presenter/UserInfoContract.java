package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.frame.FrameView;
import com.zenririx.jiankanghui.model.entity.UserInfoModel;

/**
 * Callbacks for the user info screen: a loaded profile, or the QR code dialog.
 */
public interface UserInfoContract {
    interface UserInfoView extends FrameView{
        void showUserInfo(UserInfoModel res);

        void showQrCodeDialog(int type, String content);
    }
}
