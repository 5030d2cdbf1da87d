/*
 * Loads and edits the scene list, where each scene corresponds to a controller entry. On attach,
 * it subscribes to ChatEvent messages and queries all scene info through XMPPService. A scene
 * result is parsed into mList, sorted by its no field and shown in the view. The values are then
 * copied into the matching MonitorInfoBean entries of MyApplication's shared list, and an entry
 * with no 1 or -1 becomes the stored default controller. A successful common-scene change, or
 * refreshData, clears mList and queries again.
 */
package com.sysato.labapp.presenter.equipment.monitor;

import android.app.Activity;
import android.text.TextUtils;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.monitor.SceneManageContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.sysato.labapp.model.bean.SceneInfo;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class SceneManagePresenter
        extends RxPresenter<SceneManageContract.View>
        implements SceneManageContract.Presenter {
    /**
     * Each scene result appends to this list. Only refreshData and a successful common-scene
     * result clear it.
     */
    List<SceneInfo.DetailBean.ArrBean> mList = new ArrayList<>();

    @Inject
    public SceneManagePresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(SceneManageContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.<ChatEvent>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        Logger.i("chatEvent:" + chatEvent.getCmd());
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Re-subscribing also repeats the scene query below.
                        registerEvent();
                    }
                }));
        //获取所有情景信息
        mXMPPService.QuerySceneInfo();
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.controller.scene.result.":
                if (verify(resultMsg)) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        JSONArray jsonArray = jsonObject.getJSONObject("detail").getJSONArray("arr");
                        jsonObject.getJSONObject("detail").getInt("totalCount");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SceneInfo.DetailBean.ArrBean sceneInfo = new SceneInfo.DetailBean.ArrBean();
                            // The prefixed name is later compared with each monitor ID in the
                            // shared list, so name 12 is stored as d12 and matches ID d12.
                            sceneInfo.setName("d" + jsonArray.getJSONObject(i).getString("name"));
                            // An empty nick is replaced with the default_scene string. A missing
                            // nick, no or scene key throws, and the outer catch skips the rest of
                            // the update.
                            if (TextUtils.isEmpty(jsonArray.getJSONObject(i).getString("nick"))) {
                                sceneInfo.setNick(MyApplication.getInstance().getString(R.string.default_scene));
                            } else {
                                sceneInfo.setNick(jsonArray.getJSONObject(i).getString("nick"));
                            }
                            sceneInfo.setNo(jsonArray.getJSONObject(i).getInt("no"));
                            sceneInfo.setScene(jsonArray.getJSONObject(i).getInt("scene"));
                            mList.add(sceneInfo);
                        }
                        // Sorting happens before refreshView, so the view receives scenes in
                        // ascending no order.
                        listSort();
                        mView.refreshView(mList);
                        List<MonitorInfoBean> list = MyApplication.getMonitorInfoBeanList();
                        // Each monitor whose ID matches a scene name takes that scene's scene and
                        // no values. Because mList is sorted ascending, a scene with no 1 is
                        // handled after one with -1 and overwrites sceneIndex and dcontroller. For
                        // example, with -1 on A and 1 on B, B ends up as the default.
                        for (int i = 0; i < mList.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getMoitorId().equals(mList.get(i).getName())) {
                                    list.get(j).setScene(mList.get(i).getScene());
                                    list.get(j).setNo(mList.get(i).getNo());
                                    if (mList.get(i).getNo() == 1 || mList.get(i).getNo() == -1) {
                                        // sceneIndex stores j, the position in MyApplication's
                                        // list, not the position in mList.
                                        MyApplication.sceneIndex = j;
                                        SharedPreferencesUtil.setUserId(MyApplication.getInstance(),
                                                "dcontroller", list.get(j).getMoitorId());
                                        // The online flag of the chosen default is stored
                                        // alongside its ID.
                                        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(),
                                                "monitor_is_online", list.get(j).isOnLine());
                                        Logger.i("默认常用场景：" + list.get(j).getName());
                                    }
                                    if (TextUtils.isEmpty(mList.get(i).getNick())) {
                                        list.get(j).setName(MyApplication.getInstance().getString(R.string.default_scene));
                                    } else {
                                        try {
                                            list.get(j).setName(mList.get(i).getNick());
                                        }catch (Exception E){
                                            Logger.i("SceneMangePresenter异常："+E.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception lands here, not only JSON errors. Scenes added before the
                        // failure stay in mList but are neither sorted nor shown.
                        Logger.i("JSONException:" + e.getMessage());
                    }
                }
                break;
            case "cmd.set.common.controller.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                    // mList is cleared before re-querying so the next scene result does not append
                    // to the old entries.
                    mList.clear();
                    //获取所有情景信息
                    mXMPPService.QuerySceneInfo();
                }
                break;
            case "cmd.set.controller.nick.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }

                break;
        }
    }

    @Override
    public void setSceneNick(String name, String nick) {

    }

    private void listSort() {
        // Orders scenes by no, ascending; for example, -1, 1, 2. If a getter throws, the key it
        // would have set stays 0.
        Comparator<SceneInfo.DetailBean.ArrBean> comparator = new Comparator<SceneInfo.DetailBean.ArrBean>() {
            @Override
            public int compare(SceneInfo.DetailBean.ArrBean o1, SceneInfo.DetailBean.ArrBean o2) {
                long key1 = 0;
                long key2 = 0;
                try {
                    key1 = o1.getNo();
                    key2 = o2.getNo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return (int) (key1 - key2);
            }
        };
        Collections.sort(mList, comparator);
    }

    /**
     * 刷新列表
     */
    @Override
    public void refreshData() {
        // Clearing first keeps the coming scene result from being appended to the old list.
        mList.clear();
        //获取所有情景信息
        mXMPPService.QuerySceneInfo();
    }

    /**
     * 常用场景更改
     */
    @Override
    public void setCommonScene(String names) {

        // No progress is started here, although the common-scene result dismisses one; on success
        // that result also triggers a fresh scene query.
        mXMPPService.SetCommonScene(names);
    }
}
