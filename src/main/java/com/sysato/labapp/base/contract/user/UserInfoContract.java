/*
 * Links a profile-editing view with a presenter that sets the picture and saves name, gender,
 * birth and signature. The view shows the avatar from either a Bitmap or a string and fills in the
 * user fields.
 */
package com.sysato.labapp.base.contract.user;

import android.graphics.Bitmap;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

/**
 * Description：编辑信息
 */
public interface UserInfoContract {

    interface View extends BaseView {
        void setHeadImg(Bitmap bitmap);
        void setHeadImg(String userImage);

        void setUserInfo(String name, String phone, int sex, String   email, String birth, String drip);
        String getEditPhoneTxt();
    }

    interface Presenter extends BasePresenter<View> {
        void setPicToView(Bitmap photo);

        void saveUserInfo(String name, int gender, String birth, String signature);
    }
}
