/*
 * Links a view that redraws from a list of supported-device entries with a presenter whose getData
 * supplies that same list type.
 */
package com.sysato.labapp.base.contract.user;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.SupportDeviceBean;

import java.util.List;

/**
 * Description：视频教程
 */
public interface TutorialContract {

    interface View extends BaseView {
        void refreshView(List<SupportDeviceBean.DetailBean.DevicesBean> deviceTypesBeans);
    }

    interface Presenter extends BasePresenter<View> {
        List<SupportDeviceBean.DetailBean.DevicesBean> getData();
    }
}
