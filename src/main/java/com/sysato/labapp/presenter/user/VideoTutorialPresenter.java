/*
 * Loads a paged list of tutorial files over XMPP. refreshData or searchVideo clears the list and
 * sends a query through XMPPService. The reply arrives later as a ChatEvent on the RxBus, which
 * attachView subscribes to, and paraseData parses it with Gson, appends its files, re-sorts the
 * whole list by sequence number and hands it to the view. loadMoreData advances offset without
 * clearing the list, so each page accumulates into the same fileList.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.user.VideoTutorialContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.PublicInfoBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class VideoTutorialPresenter extends RxPresenter<VideoTutorialContract.View>
    implements VideoTutorialContract.Presenter {
  /**
   * refreshData resets this to 0 and each loadMoreData adds 4; nothing in this class reads it.
   */
  int position = 0;

  List<PublicInfoBean.DetailBean.FilesBean> fileList = new ArrayList<>();

  Gson gson;

  /**
   * Paging window of the last query: refreshData sets offset to 0 and count to 5, and each
   * loadMoreData adds 5 to offset, so successive pages request offsets 0, 5, 10 and so on.
   * searchVideo takes its own offset and count as arguments and leaves these fields untouched.
   */
  int offset, count;

  @Inject
  public VideoTutorialPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
    super(mXMPPService, mActivity);
    this.gson = gson;
  }

  @Override public void attachView(VideoTutorialContract.View view) {
    super.attachView(view);
    registerEvent();
  }

  private void registerEvent() {
    addSubscribe(RxBus.getDefault()
        .toFlowable(ChatEvent.class)
        .compose(RxUtil.<ChatEvent>rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
          @Override
          public void onNext(ChatEvent chatEvent) {
            paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // Rebind the event after the exception, otherwise it will be lost
            // 异常后重新绑定事件，否则会丢失事件
            registerEvent();
          }
        }));
  }

  private void paraseData(String cmd, String resultMsg) {
    switch (cmd) {
      case "cmd.search.file.info.result.":
        mView.dismissProgress();
        // A reply that verify rejects is dropped without touching the list, although the progress
        // indicator has already been dismissed.
        if (verify(resultMsg)) {
          PublicInfoBean bean = gson.fromJson(resultMsg, PublicInfoBean.class);
          fileList.addAll(bean.getDetail().getFiles());
          listsort();
          // The view receives the whole accumulated, sorted list plus the current offset, not just
          // the page that has just arrived.
          mView.refreshView(fileList,offset);
        }
        break;
    }
  }


  private void listsort() {
    Comparator<PublicInfoBean.DetailBean.FilesBean> comparator =
        new Comparator<PublicInfoBean.DetailBean.FilesBean>() {
          @Override
          public int compare(PublicInfoBean.DetailBean.FilesBean o1, PublicInfoBean.DetailBean.FilesBean o2) {
            long seqNo1 = 0, seqNo2 = 0;
            try {
              seqNo1 = o1.getSeqNo();
              seqNo2 = o2.getSeqNo();
            } catch (Exception e) {
              e.printStackTrace();
            }
            // Sorts in ascending order of sequence number. A value whose read throws stays 0, so
            // that item sorts as if its sequence number were 0.
            return (int) (seqNo1 - seqNo2);
          }
        };
    Collections.sort(fileList, comparator);

  }

  @Override public void searchVideo(int filetype, String keyword, int offset, int count, int parmKey,
                                    int resKey) {
    mView.showCircleProgress(0, 3500);
    fileList.clear();
    mXMPPService.QueryTutorial(filetype,keyword,offset,count,parmKey,resKey);
  }

  @Override public void refreshData(String keyword) {
    mView.showCircleProgress(0, 3500);
    fileList.clear();
    offset = 0;
    position = 0;
    count=5;
    if ( AppUtils.getCurrentLanguage().equals("zh")) {
      mXMPPService.QueryTutorial(0, keyword, offset, count,0,1);
    } else {
      mXMPPService.QueryTutorial(0, keyword, offset, count,1,1);
    }

  }

  @Override public void loadMoreData(String keyword) {

      count=5;
      offset=offset+5;
      position=position+4;

    if (AppUtils.getCurrentLanguage().equals("zh")) {
      mXMPPService.QueryTutorial(0, keyword, offset, count,0,1);
    } else {
      mXMPPService.QueryTutorial(0, keyword, offset, count,1,1);
    }

  }
}
