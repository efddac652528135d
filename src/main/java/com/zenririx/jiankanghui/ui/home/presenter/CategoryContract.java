package com.zenririx.jiankanghui.ui.home.presenter;

import com.zenririx.jiankanghui.frame.FrameView;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.UserInfoModel;

import java.util.List;

/**
 * Callbacks for the category screen: user profile, error status with message, the category list,
 * and hiding the loading indicator.
 */
public interface CategoryContract {
    interface CategoryView extends FrameView {
        void showUserInfo(UserInfoModel res);

        void showError(int status, String errMsg);

        void showCategories(List<CategorieModel> categorie);

        void hideLoading();
    }
}
