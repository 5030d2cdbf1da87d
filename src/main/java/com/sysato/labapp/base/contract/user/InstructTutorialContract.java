/*
 * Links an instruction-file view with a presenter that holds the file list and searches it by
 * hardware id. The presenter also starts or stops loading a file chosen by its list position.
 */
package com.sysato.labapp.base.contract.user;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.PublicInfoBean;

import java.util.List;

/**
 * Description：操作说明
 */
public interface InstructTutorialContract {

    interface View extends BaseView {
        void refreshView(List<PublicInfoBean.DetailBean.FilesBean> filesBeans);

        void refreshFromSThread(List<PublicInfoBean.DetailBean.FilesBean> filesBeans);

        /**
         * Progress and item updates name a row by the same pos index that loadFile and stopload
         * take.
         */
        void refreshProgress(int pos,int percent);
        void refreshIntem(int pos,PublicInfoBean.DetailBean.FilesBean files);
    }

    interface Presenter extends BasePresenter<View> {
        List<PublicInfoBean.DetailBean.FilesBean> getList();
        void searchInstruct(String downUrl, int hardwareId);
        void loadFile(int pos);
        void stopload(int pos);
    }
}
