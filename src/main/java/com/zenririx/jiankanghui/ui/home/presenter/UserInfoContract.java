package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.frame.FrameView;
import com.zenririx.jiankanghui.model.entity.UserInfoModel;

/**
 * Callbacks for the user info screen: a loaded profile, or a failure status with its message.
 */
public interface UserInfoContract {
    interface UserInfoView extends FrameView{
        void showUserInfo(UserInfoModel res);

        void showError(int status, String errMsg);
    }
}
