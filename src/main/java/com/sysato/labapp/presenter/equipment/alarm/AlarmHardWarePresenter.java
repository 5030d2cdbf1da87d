/*
 * Pages through a controller's history alarms and keeps them in one list that the view reads. The
 * query methods reset or advance the paging fields (offset, size, count, isRefresh) and the
 * filters (parmKey and optional start and end days), then send a query through the XMPP service.
 * The reply arrives later as a ChatEvent on the RxBus, and paraseData merges it into mlist.
 * refreshData and loadMoreData send after a 300 ms Handler delay, while searchUnreadMsg and
 * superSearch send at once. getData returns the list object itself, which readAlarm then changes
 * in place.
 */
package com.sysato.labapp.presenter.equipment.alarm;

import android.app.Activity;
import android.os.Handler;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.alarm.AlarmHardWareContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.AlertBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.SortClass;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class AlarmHardWarePresenter extends RxPresenter<AlarmHardWareContract.View> implements AlarmHardWareContract.Presenter {
    /**
     * True when the next count reply should replace mlist, false when it should append a further
     * page.
     */
    boolean isRefresh = true;
    /**
     * count is the sum of totalCount over every reply since the last reset, and the view is
     * refreshed only when mlist holds exactly that many alarms. offset is the start of the next
     * page requested.
     */
    int count = 0,offset;
    /**
     * parmKey is the filter sent with each query and copied onto each alarm in mlist. size is the
     * page length, set back to 10 by each fresh query.
     */
    int parmKey,size=10;
    String title,monitorId,startday,endday;
    private ArrayList<AlertBean.DetailBean.AlarmsBean> mlist = new ArrayList<>();
    Gson gson;
    @Inject
    public AlarmHardWarePresenter(XMPPService mXMPPService, Activity mActivity,Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(AlarmHardWareContract.View view) {
        super.attachView(view);
        // The controller ID is the default target until refreshMonitorId replaces it.
        monitorId = AppUtils.getControllerID();
        registerEvent();
    }

    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
            @Override
            public void onNext(ChatEvent chatEvent) {
                Logger.i("AlarmHard-chatEvent:"+chatEvent.getCmd());
                paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                registerEvent();
            }
        }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.history-alarm.count.result.":
                // Replies that arrive while the view is not visible are dropped without touching
                // the list or the progress.
                if (mView.getVisible()){
                    mView.dismissProgress();
                    if (verify(resultMsg)) {
                        AlertBean alertResultModel = gson.fromJson(resultMsg,AlertBean.class);
                        // Only a resKey of 1 is merged. Any other value leaves the list as it was.
                        if (alertResultModel.getResKey()==1){
                            int totalcount = alertResultModel.getDetail().getTotalCount();
                            SortClass sortClass = new SortClass();
                            // Worked example: a refresh sets count to 0. A reply with totalCount
                            // 10 and ten alarms makes both count and mlist 10, so the list is
                            // sorted and shown. A next page with totalCount 4 and four alarms
                            // makes both 14. If the two numbers differ, the view is not refreshed.
                            count+=totalcount;
                            if (alertResultModel.getDetail().getAlarms().size()>0){//有数据
                                if (isRefresh){
                                    mlist.clear();
                                }
                                mlist.addAll(alertResultModel.getDetail().getAlarms());
                                //同步父listkey
                                for (int i = 0; i < mlist.size(); i++) {
                                    // Every alarm, earlier pages included, is stamped with the
                                    // current parmKey.
                                    mlist.get(i).setParmKey(parmKey);
                                }
                                //当前列表总数
                                if (mlist.size()==count){
                                    // The whole list is sorted with SortClass, so an appended page
                                    // is merged into that order rather than kept after the earlier
                                    // pages.
                                    Collections.sort(mlist,sortClass);
                                    mView.refreshView(mlist);
                                    Logger.i("刷新数据!");
                                }
                            }else {//无数据
                                // An empty first page clears the shown list. An empty later page
                                // keeps the list and only reports that there is no more data.
                                if (isRefresh){
                                    mlist.clear();
                                    mView.refreshView(mlist);
                                }
                                if(mlist.size()==0){
                                    mView.showMsg(MyApplication.getInstance().getString(R.string.no_data));
                                }else {
                                    mView.showMsg(MyApplication.getInstance().getString(R.string.have_no_more_data));
                                }
                            }
                        }
                    }
                }
                break;
            case "cmd.read.history-alarm.result.":
                // A read reply only goes through verify, because readAlarm already changed the
                // list before sending.
                verify(resultMsg);
                break;
            case "cmd.del.all.history-alarm.":
                // The delete-all reply shows a toast but leaves mlist and the shown list as they
                // were.
                mView.dismissProgress();
                if (verify(resultMsg)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.delete_success));
                }
                break;
        }
    }

    @Override
    public void refreshData() {
        isRefresh=true;
        offset = 0;
        count = 0;
        size=10;
        // The Runnable reads offset, size and the day fields when it runs 300 ms later, so any
        // changes made in between are what get sent. new Handler() binds to the calling thread's
        // Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null or empty startday selects the call without a time range. Otherwise a day
                // value D becomes the range from "D 00:00:00" to "D 23:59:59" of endday, which
                // covers both whole days.
                if (startday==null||startday.equals("")){
                    mXMPPService.QuerySensorHistoryAlertInfo(monitorId, 0,0, 0, 0, offset, size, parmKey, 1);
                }else {
                    mXMPPService.QuerySensorHistoryAlertInfo(monitorId, 0,0, 0,
                            0, offset, size, parmKey, 1,startday+" 00:00:00",endday+" 23:59:59");
                }
            }
        }, 300);
        // The progress is shown at once, before the delayed query goes out.
        mView.showCircleProgress(0, 2000);
    }

    @Override
    public void loadMoreData() {
        // Moves to the next page, for example from offset 0 to 10 with size 10. count is not reset
        // here, so the next reply's totalCount adds to it.
        offset = offset+size;
        isRefresh = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (startday==null||startday.equals("")){
                    mXMPPService.QuerySensorHistoryAlertInfo(monitorId, 0,0, 0, 0, offset, size, parmKey, 1);
                }else {
                    mXMPPService.QuerySensorHistoryAlertInfo(monitorId, 0,0, 0,
                            0, offset, size, parmKey, 1,startday+" 00:00:00",endday+" 23:59:59");
                }
            }
        }, 300);
    }

    @Override
    public void searchUnreadMsg(int parmKey) {
        // Starts a fresh filtered query: paging is reset and the query is sent at once, using the
        // stored day range if one is set.
        this.parmKey = parmKey;
        isRefresh = true;
        offset = 0;
        count = 0;
        size = 10;
        if (startday==null||startday.equals("")){
            mXMPPService.QuerySensorHistoryAlertInfo(monitorId, 0,0, 0,
                    0, offset, size, parmKey, 1);
        }else {
            mXMPPService.QuerySensorHistoryAlertInfo(monitorId, 0,0, 0,
                    0, offset, size, parmKey, 1,startday+" 00:00:00",endday+" 23:59:59");
        }
        mView.showCircleProgress(0, 2000);
    }

    @Override
    public ArrayList<AlertBean.DetailBean.AlarmsBean> getData() {
        return mlist;
    }

    @Override
    public void readAlarm(int position) {
        // The alarm is taken before any removal so that its id can still be sent afterwards.
        AlertBean.DetailBean.AlarmsBean alarm = mlist.get(position);
        // With parmKey 1 the alarm is removed and count is lowered, which keeps count equal to
        // mlist.size(). Otherwise the alarm stays and is only flagged as read.
        if(parmKey == 1){
            mlist.remove(position);
            count--;
        }else {
            if (mlist.get(position).getIsread() == 0) {
                mlist.get(position).setIsread(1);
            }
        }//再发送数据库是否读取
        mXMPPService.ReadAlarm(alarm.getId());

    }

    @Override
    public void superSearch(String start, String end) {
        // A range search sets parmKey to 0 and stores the days, so later refreshData and
        // loadMoreData calls keep the same range. No progress is shown here.
        parmKey = 0;
        isRefresh=true;
        offset = 0;
        count = 0;
        size=10;
        startday=start;
        endday=end;
        if (startday==null||startday.equals("")){
            mXMPPService.QuerySensorHistoryAlertInfo(monitorId, 0,0, 0, 0, offset, size, parmKey, 1);
        }else{
            mXMPPService.QuerySensorHistoryAlertInfo(monitorId, 0,0, 0,
                    0, offset, size, parmKey, 1,startday+" 00:00:00",endday+" 23:59:59");
        }
    }

    @Override
    public void deleteAlarm(int id) {
        mView.showCircleProgress(7, 3000);
        mXMPPService.DeleteHistoryAlarm(id);
    }

    @Override
    public void allRead(String start, String end) {
        // Does nothing while the list is empty.
        if(mlist.size()==0){
            return;
        }
        mXMPPService.ReadAllAlarm(monitorId, 0, start, end);
    }

    @Override
    public void allDelete(String start, String end) {
        // Uses the same guard as allRead. start and end go to the service as given, without the
        // time-of-day suffixes that the queries add.
        if(mlist.size()==0){
            return;
        }
        mXMPPService.DeleteHistoryAlarmByTime(monitorId, 0, start, end);
    }

    @Override
    public void refreshMonitorId(String moniterId) {
        // Clearing both days makes later queries use the call without a range. No query is sent
        // here.
        startday="";
        endday="";
        this.monitorId = moniterId;
    }

}
