/*
 * Links a homepage view with a presenter that looks up user info and follow state by hardware id.
 * The view receives the profile fields and a follow-state number.
 */
package com.sysato.labapp.base.contract.user;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

/**
 * Description：主页接口
 */
public interface HomepageContract {

    interface View extends BaseView {
        void setuserInfo(String name, int gender, int userId, int numOfFans, int numOfAttens,int participateNum,String headImageUrl,String address, String signature);

        void setFollowState(int number);
    }

    interface Presenter extends BasePresenter<View> {
        void searchUserInfo(String downUrl, int hardwareId, int deviceSerial);
        void checkFollowState(String hardwareId);
        /**
         * Both setAttention and setFollowState carry follow state as a plain int rather than a
         * boolean flag.
         */
        void setAttention(String hardwareId,int number);
    }
}
