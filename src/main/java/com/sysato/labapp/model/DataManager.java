/*
 * Facade over two data sources: network requests are forwarded to an XMPPService and local monitor
 * records to a wrapped DBHelper. It implements DBHelper itself, so code holding a DataManager
 * reaches storage without knowing the concrete helper. Among the XMPP methods only login returns a
 * value; the rest return void. DataManager keeps no state besides the two references set in the
 * constructor.
 */
package com.sysato.labapp.model;

import android.app.Activity;

import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.sysato.labapp.model.bean.UserInfoBean;
import com.sysato.labapp.model.db.DBHelper;
import com.sysato.labapp.model.xmpp.XMPPService;

import io.reactivex.Flowable;

import java.util.List;

public class DataManager implements DBHelper {

    /**
     * Target of every network method except logout, which goes through the static
     * XMPPService.logout.
     */
    XMPPService mXMPPService;
    /**
     * Delegate for the four DBHelper overrides; AppModule supplies the RealmHelper binding here,
     * not another DataManager.
     */
    DBHelper mDbHelper;

    /**
     * Stores both references without checks; a null argument shows up as a NullPointerException on
     * the first call that uses it.
     */
    public DataManager(DBHelper dbHelper, XMPPService mXMPPService) {

        this.mXMPPService = mXMPPService;
        mDbHelper = dbHelper;

    }

    public Flowable<String> login(Activity activity, String name, String password) {
        // Returns the Flowable from XMPPService unchanged; DataManager adds no operators,
        // threading or error handling.
        return mXMPPService.login(activity, name, password);
    }

    public void queryALiYun() {
        mXMPPService.queryALiYun();
    }

    public void queryUserHead() {
        mXMPPService.queryUserHead();
    }

    public void queryPublicInfoByNickName(int fileType, int PageIndex, int PageSize, int parmKey, int resKey) {
        // Forwards its five ints, in the same order, to the same XMPPService method that
        // QuestPublicInfoByNickName below calls, so the two entry points behave alike.
        mXMPPService.QuestPublicInfoByNickName(fileType, PageIndex, PageSize, parmKey, resKey);
    }

    public void querUserInfo(String userid, int parmkey, int reskey) {
        // parmkey and reskey, like parmKey and resKey elsewhere, are forwarded unchanged;
        // DataManager never reads them.
        mXMPPService.QueryUserInfo(userid, parmkey, reskey);
    }

    public void CheckIsReadMsg(String time) {
        mXMPPService.CheckIsReadMsg(time);
    }

    public void SearchVideoInfo(int type, int parentVcId, int PageIndex, int PageSize, int parmKey, int resKey) {
        mXMPPService.SearchVideoInfo(type, parentVcId, PageIndex, PageSize, parmKey, resKey);
    }

    public void QueryDianBoSpInformation(String vc_id, int channelId, int isDigest, int PageIndex, int PageSize, int parmKey, int resKey) {
        mXMPPService.QueryDianBoSpInformation(vc_id, channelId, isDigest, PageIndex, PageSize, parmKey, resKey);
    }

    public void QuestPublicInfoByNickName(int vc_Psn_id, int showId, int PageSize, int parmKey, int resKey) {
        mXMPPService.QuestPublicInfoByNickName(vc_Psn_id, showId, PageSize, parmKey, resKey);
    }

    public void QuestAddLike(String uid, int vcSpId) {
        mXMPPService.QuestAddLike(uid, vcSpId);
    }

    public void QuestCancelLike(String uid, int vcSpId) {
        mXMPPService.QuestCancelLike(uid, vcSpId);
    }

    public void QuestAddShoucang(int id) {
        mXMPPService.QuestAddShoucang(id);
    }

    public void cancelShoucang(int id) {
        mXMPPService.cancelShoucang(id);
    }

    public void QueryFavoriteAllVideoIndfo(int PageIndex, int PageSize, int parmKey, int resKey) {
        mXMPPService.QueryFavoriteAllVideoIndfo(PageIndex, PageSize, parmKey, resKey);
    }

    public void SearchFans(String vc_id, int offset, int count) {
        // Pages by offset and count, unlike the PageIndex/PageSize methods; offset 20 with count
        // 10 reaches XMPPService as exactly those two numbers.
        mXMPPService.SearchFans(vc_id, offset, count);
    }

    public void SearchAttentionUser(String vc_id, int offset, int count) {
        mXMPPService.SearchAttentionUser(vc_id, offset, count);
    }

    public void FoucusOnUser(String userid) {
        mXMPPService.FoucusOnUser(userid);
    }

    public void CancelFoucusOnUser(String userid) {
        mXMPPService.CancelFoucusOnUser(userid);
    }

    public void SearchMessage(int type, int PageIndex, int PageSize) {
        mXMPPService.SearchMessage(type, PageIndex, PageSize);
    }

    public void DeleteMessage(int nms_id) {
        mXMPPService.DeleteMessage(nms_id);
    }

    public void CheckAttentionState(String vc_id) {
        mXMPPService.CheckAttentionState(vc_id);
    }

    public void ReadMsg(int nms_id) {
        mXMPPService.ReadMsg(nms_id);
    }

    public void QueryServiceAddress(String code) {
        mXMPPService.QueryServiceAddress(code);
    }

    public void SetUserInfo(UserInfoBean infoBean) {
        mXMPPService.SetUserInfo(infoBean);
    }

    public void SearchVideoByVid(int vid, int parmKey, int resKey) {
        mXMPPService.SearchVideoByVid(vid, parmKey, resKey);
    }

    //举报视频
    public void ReportVideo(int id, int type, String detail) {
        mXMPPService.ReportVideo(id, type, detail);
    }

    public void UpLoadMonitorLog(int autolog, int staffingInterval, int staffingHour, int staffingMin) {
        // The four ints reach UpLoadMonitorLog in this order, without range checks.
        mXMPPService.UpLoadMonitorLog(autolog, staffingInterval, staffingHour, staffingMin);
    }

    public void logout() {
        // Calls the static XMPPService.logout, so it does not depend on mXMPPService being set.
        XMPPService.logout();
    }

    public void PushTest() {
        mXMPPService.PushTest();
    }

    public void QueryDbSpLiuyanInformationByNickname(int id) {
        mXMPPService.QueryDbSpLiuyanInformationByNickname(id);
    }

    public void QueryDbSpLiuyanInformation(String uid, int id) {
        mXMPPService.QueryDbSpLiuyanInformation(uid, id);
    }

    public void QuestAddComment(int vc_sp_Id, String vc_Sppt_Name, int comId, String vc_Repaly_User_Id) {
        mXMPPService.QuestAddComment(vc_sp_Id, vc_Sppt_Name, comId, vc_Repaly_User_Id);
    }

    public void SearchVideoInfoByKeyword(int searchtype, String vc_id, int videotype, String keyword, int pageIndex, int showID, int parmKey, int resKey) {
        mXMPPService.SearchVideoInfoByKeyword(searchtype, vc_id, videotype, keyword, pageIndex, showID, parmKey, resKey);
    }

    public void NMSearchVideoInfoByKeyword(int searchtype, int videotype, String keyword, int pageIndex, int showID, int parmKey, int resKey) {
        mXMPPService.NMSearchVideoInfoByKeyword(searchtype, videotype, keyword, pageIndex, showID, parmKey, resKey);
    }

    public void SearchUserInfoByKeyword(String keyword, int PageIndex, int PageSize) {
        mXMPPService.SearchUserInfoByKeyword(keyword, PageIndex, PageSize);
    }

    public void QueryAddedEquiment(int type, int parmKey, int resKey) {
        mXMPPService.QueryAddedEquiment(type, parmKey, resKey);
    }

    public void QueryHomeSensor() {
        mXMPPService.QueryHomeSensor();
    }

    public void searchSensorLiveState(String sensorJson) {
        // sensorJson is forwarded as a raw string; no JSON parsing or validation happens here.
        mXMPPService.searchSensorLiveState(sensorJson);
    }

    @Override
    public void insertMonitorInfoBean(MonitorInfoBean infoBean) {
        // Pure delegation: DataManager's DBHelper methods only pass arguments and results between
        // callers and mDbHelper.
        mDbHelper.insertMonitorInfoBean(infoBean);
    }

    @Override
    public void deleteMonitorInfoBean(String pk_str_MonitorID) {
        mDbHelper.deleteMonitorInfoBean(pk_str_MonitorID);
    }

    @Override
    public MonitorInfoBean queryMonitorMsg(String pk_str_MonitorID) {
        // Returns whatever mDbHelper returns for that ID, including null if it yields null.
        return mDbHelper.queryMonitorMsg(pk_str_MonitorID);
    }

    @Override
    public List<MonitorInfoBean> getMonitors() {
        // Returns mDbHelper's list directly; DataManager neither copies nor filters it.
        return mDbHelper.getMonitors();
    }
}
