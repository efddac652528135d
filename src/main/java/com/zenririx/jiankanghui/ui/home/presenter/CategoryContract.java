package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.frame.FrameView;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.UserInfoModel;

import java.util.List;

/**
 * Callbacks for the category screen: user profile, the QR code dialog, the category list, and the
 * logout dialog.
 */
public interface CategoryContract {
    interface CategoryView extends FrameView {
        void showUserInfo(UserInfoModel res);

        void showQrCodeDialog(int type, String content);

        void showCategories(List<CategorieModel> categorie);

        void showLogoutDialog();
    }
}
