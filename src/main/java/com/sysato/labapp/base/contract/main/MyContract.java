/*
 * Declares a View that refreshes its head and body, shows a red point, fills user fields as five
 * Strings and sets a head image from an Android Bitmap, paired with a Presenter that has one
 * initData call.
 */
package com.sysato.labapp.base.contract.main;

import android.graphics.Bitmap;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface MyContract {
    public interface View extends BaseView {
        public void refreshHeadView(int type);
        public void refreshBodyView();
        public void setRedPoint(boolean show);
        public void setUserInfo(String head, String name, String birth, String email, String cellPh);
        public void setUserHead(Bitmap bitmap);
    }

    public interface Presenter extends BasePresenter<MyContract.View> {
        public void initData();
    }
}
