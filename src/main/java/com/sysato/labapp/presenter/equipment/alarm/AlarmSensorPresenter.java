/*
 * Presenter for a paged list of sensor alarm history fetched over XMPP. The query methods
 * (refresh, load more, date search and filter by parmKey) set the paging fields and send a request
 * through mXMPPService, most of them after a 300 ms delay. Results arrive later as ChatEvents on
 * the RxBus, and paraseData merges them into mlist, which the view reads through getData.
 * attachView must run first, because it sets monitorId and subscribes, and subscribing also fires
 * the first refresh. The fields isRefresh, offset, size, count and parmKey are shared between the
 * request side and the result handler.
 */
package com.sysato.labapp.presenter.equipment.alarm;

import android.app.Activity;
import android.os.Handler;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.alarm.AlarmSensorContract;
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

public class AlarmSensorPresenter extends RxPresenter<AlarmSensorContract.View> implements AlarmSensorContract.Presenter  {
    /**
     * Controller id sent with every query; it is set from AppUtils on attach and can be replaced
     * through refreshMonitorId.
     */
    String monitorId;
    /**
     * True when the next result replaces mlist instead of being appended to it.
     */
    boolean isRefresh = true;
    int offset;
    /**
     * Running sum of the totalCount values received since the last reset; the view is refreshed
     * only when mlist holds exactly this many items.
     */
    int count = 0;
    int size = 10;
    /**
     * Filter sent with each query and stamped onto every received alarm; readAlarm handles the
     * value 1 differently.
     */
    int parmKey;
    Gson gson;
    /**
     * Optional day-level date range; when startday is null or empty, queries are sent in the form
     * without dates.
     */
    String startday;
    String endday;
    String title;
    private ArrayList<AlertBean.DetailBean.AlarmsBean> mlist = new ArrayList<>();

    @Inject
    public AlarmSensorPresenter(XMPPService mXMPPService, Activity mActivity,Gson gson){
        super(mXMPPService,mActivity);

        this.gson = gson;
    }
    @Override
    public void attachView(AlarmSensorContract.View view) {
        super.attachView(view);
        // Must run before registerEvent, because the refresh it triggers reads monitorId.
        monitorId = AppUtils.getControllerID();

        registerEvent();
    }

    /**
     * 注册RxBus
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.<ChatEvent>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent t) {
                        Logger.i("AlarmSensor-chatEvent:" + t.getCmd());
                        paraseData(t.getCmd(), t.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Resubscribes after an error so that later results still arrive; this
                        // also triggers another refreshData.
                        registerEvent();
                    }
                }));
        // The first load is requested only after the subscription exists, so its reply has a
        // listener.
        refreshData();
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd){
            // Only the count-result command changes the list. A result that arrives after the view
            // is hidden is dropped before the progress indicator is dismissed.
            case "cmd.search.history-alarm.count.result.":
                //已经离开当前页面
                if (!mView.getVisible())
                    return;
                mView.dismissProgress();
                if (verify(resultMsg)){
                    AlertBean alertResultModel = gson.fromJson(resultMsg,AlertBean.class);
                    // A resKey other than 0 leaves both the list and the view unchanged.
                    if ( alertResultModel.getResKey() == 0) {
                        int totalcount = alertResultModel.getDetail().getTotalCount();
                        SortClass sortClass = new SortClass();
                        // Example: a refresh resets count to 0, and a reply with totalCount 5 and
                        // 5 alarms gives count 5 and an mlist size of 5, so the list is sorted
                        // with SortClass and shown.
                        count += totalcount;
                        if (alertResultModel.getDetail().getAlarms().size() > 0) {
                            if(isRefresh)
                                mlist.clear();
                            mlist.addAll(alertResultModel.getDetail().getAlarms());
                            // Every item, including those from earlier pages, is restamped with
                            // the current parmKey.
                            for (int i = 0; i < mlist.size(); i++) {
                                mlist.get(i).setParmKey(parmKey);
                            }
                            if(mlist.size() == count){
                                Collections.sort(mlist, sortClass);
                                mView.refreshView(mlist);
                                Logger.i("刷新数据!");
                            }
                        }else{
                            // An empty page on refresh still pushes an empty list so that old rows
                            // disappear. The message then depends on whether anything had been
                            // loaded before.
                            if(isRefresh){
                                mlist.clear();
                                mView.refreshView(mlist);
                            }
                            if(mlist.size() == 0)
                                mView.showMsg(MyApplication.getInstance().getString(R.string.no_data));
                            else
                                mView.showMsg(MyApplication.getInstance().getString(R.string.have_no_more_data));
                        }
                    }
                }
                break;
            case "cmd.read.history-alarm.result.":
                if (verify(resultMsg)){
                }
                break;
            case "cmd.del.history-alarm.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                }
                break;
            case "cmd.del.all.history-alarm." :
                mView.dismissProgress();
                if (verify(resultMsg)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.delete_success));
                }
                break;
        }
    }

    @Override
    public void refreshData() {
        // Resets paging to the first page of 10 and clears the running count before the delayed
        // request.
        isRefresh = true;
        offset = 0;
        count = 0;
        size = 10;
        // The Runnable reads the fields when it runs 300 ms later, so any changes made in between
        // are what gets sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dates are widened to whole days by appending 00:00:00 to the start and 23:59:59
                // to the end; only startday decides which form is used.
                if (startday != null && !startday.equals(""))
                    mXMPPService.QuerySensorHistoryAlertInfo(monitorId,0,0,0, 10000, offset, size, parmKey,0, startday+" 00:00:00",endday+" 23:59:59");
                else
                    mXMPPService.QuerySensorHistoryAlertInfo(monitorId,0,0,0, 10000, offset, size, parmKey,0);
            }
        },300);

    }

    @Override
    public void loadMoreData() {
        // Moves forward one page: with size 10 the second call requests offset 10 and the third
        // offset 20. Setting isRefresh to false makes the result append to mlist.
        offset += size;
        isRefresh =false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (startday != null && !startday.equals(""))
                    mXMPPService.QuerySensorHistoryAlertInfo(monitorId,0,0,0, 10000, offset, size, parmKey,0,  startday+" 00:00:00",endday+" 23:59:59");
                else
                    mXMPPService.QuerySensorHistoryAlertInfo(monitorId,0,0,0, 10000, offset, size, parmKey,0);

            }
        },300);
    }

    @Override
    public void refreshMonitorId(String monitorId) {
        // Clearing the dates makes later queries use the form without dates; this method sends no
        // query itself.
        startday = "";
        endday = "";
        this.monitorId = monitorId;

    }

    @Override
    public void readAlarm(int pos) {
        // pos is an index into mlist, so it must match the list last given to the view.
        mXMPPService.ReadAlarm(mlist.get(pos).getId());
        // With parmKey 1, a read alarm is removed from the list and from count; otherwise it stays
        // and is marked as read.
        if(parmKey==1) {
            mlist.remove(pos);
            count--;
        } else{
            if(mlist.get(pos).getIsread() == 0)
                mlist.get(pos).setIsread(1);
            }
    }

    @Override
    public void superSearch(String startday,String endday) {
        this.startday = startday;
        this.endday = endday;
        // A date search always resets the filter to 0.
        parmKey = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Here the paging reset happens inside the Runnable at send time, unlike in
                // refreshData.
                isRefresh = true;
                offset = 0;
                count = 0;
                size = 10;
                if (startday != null && !startday.equals(""))
                    mXMPPService.QuerySensorHistoryAlertInfo(monitorId,0,0,0, 10000, offset, size, parmKey,0, startday+" 00:00:00",endday+" 23:59:59");
                else
                    mXMPPService.QuerySensorHistoryAlertInfo(monitorId,0,0,0, 10000, offset, size, parmKey,0);
            }
        },300);
    }

    @Override
    public void deleteAlarm(int id) {
        // The progress indicator is dismissed by the del.history-alarm result case.
        mView.showCircleProgress(7,3000);
        mXMPPService.DeleteHistoryAlarm(id);

    }

    @Override
    public void searchUnreadMsg(int parmKey) {
        this.parmKey = parmKey;
        isRefresh = true;
        offset = 0;
        count = 0;
        size = 10;
        // Unlike the other queries, this one is sent immediately without the 300 ms delay, and the
        // progress indicator is shown after sending.
        if (startday != null && !startday.equals(""))
            mXMPPService.QuerySensorHistoryAlertInfo(monitorId,0,0,0, 10000, offset, size, parmKey,0,  startday+" 00:00:00",endday+" 23:59:59");
        else
            mXMPPService.QuerySensorHistoryAlertInfo(monitorId,0,0,0, 10000, offset, size, parmKey,0);

        mView.showCircleProgress(0,2000);

    }

    @Override
    public ArrayList<AlertBean.DetailBean.AlarmsBean> getData() {
        // Returns the field itself, so callers share the live list and see later changes.
        return mlist;
    }

    @Override
    public void allRead(String startdate,String enddate) {
        // Nothing is sent when no alarms are loaded.
        if(mlist.size()>0)
            mXMPPService.ReadAllAlarm(monitorId,10000,startdate,enddate);

    }

    @Override
    public void allDelete(String startdate,String enddate) {
        // Unlike allRead, this request is sent even when mlist is empty.
        mXMPPService.DeleteHistoryAlarmByTime(monitorId, 10000,startdate,enddate);
    }

}
