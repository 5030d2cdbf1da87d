/*
 * Declares only empty view and presenter interfaces, so all of their behaviour is whatever
 * BaseView and BasePresenter define.
 */
package com.sysato.labapp.base.contract.video;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

/**
 * Description: 图片展示
 */
public interface ImageReaderContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
