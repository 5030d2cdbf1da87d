/*
 * Links a video-list view, refreshed with a page of files plus a total count, with a paged search
 * presenter. The presenter can also load more results or refresh the list.
 */
package com.sysato.labapp.base.contract.user;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.PublicInfoBean;

import java.util.List;

public interface VideoTutorialContract {

    interface View extends BaseView {
        void refreshView(List<PublicInfoBean.DetailBean.FilesBean> filesBeans,int total);
    }

    interface Presenter extends BasePresenter<View> {
        void searchVideo(int orderId, String nikeName, int hardwareId, int deviceSerial, int countPerPage,int page);
        void loadMoreData(String s);
        void refreshData(String s);
    }
}
