/*
 * Once a view is attached, listens on the app-wide RxBus for ChatEvent messages and turns two
 * result commands into a dismissed progress indicator and a success message on that view.
 * attachView must run before any events arrive, because the subscription reports through mView and
 * is kept through addSubscribe. The remaining calls either forward to DataManager (logout, push
 * test) or read the XMPP roster through the connection held in mXMPPService.
 */
package com.sysato.labapp.presenter.set;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.set.SetContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.Set;

import javax.inject.Inject;

import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;

public class SetPresenter extends RxPresenter<SetContract.View>
        implements SetContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public SetPresenter(DataManager dataManager, XMPPService xmppService, Activity activity) {
        super(xmppService, activity);
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(SetContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * Events are delivered on the schedulers set by RxUtil.rxSchedulerHelper. If the stream fails,
     * onError calls this method again to subscribe afresh, because a Flowable that has signalled
     * an error delivers nothing more.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        Logger.i("SetPresenter-chatEvent:" + chatEvent.getCmd());
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        registerEvent();//出现错误时重新注册事件
                    }
                }));
    }

    /**
     * A cmd must match a case exactly, including its trailing dot, and unknown commands fall
     * through with no effect. A null cmd would throw NullPointerException from the String switch.
     * Both cases show the same string resource, and only when verify accepts resultMsg.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.upload.controller.log.result.":
                if (verify(resultMsg)) {
                    mView.dismissProgress();
                    mView.showMsg(MyApplication.getInstance().getString(R.string.encrypt_password_open_success));
                }
                break;

            case "cmd.test.push.result.":
                if (verify(resultMsg)) {
                    mView.dismissProgress();
                    mView.showMsg(MyApplication.getInstance().getString(R.string.encrypt_password_open_success));
                }
                break;

            default:
                break;
        }
    }


    /**
     * For each roster entry, the user is the text of its toString before the first ':'. For
     * example, "dc01: name" gives "dc01". An entry with no ':' leaves user empty, so the prefix
     * check skips it. For users starting with "dc" or "d0", the method only logs whether their
     * roster presence is available.
     */
    @Override
    public void uploadLog(int s1, int s2, int s3, int s4) {

        Roster roster = Roster.getInstanceFor(mXMPPService.mXMPPTCPConnection);
        Set<RosterEntry> allEntries = roster.getEntries();
        for (int n = 0; n < allEntries.size(); n++) {
            Logger.i("allEntries:" + allEntries.toArray()[n].toString());
            String user = "";
            if (allEntries.toArray()[n].toString().contains(":")) {
                user = allEntries.toArray()[n].toString().split(":")[0];
            }
            Logger.i("user:" + user);
            if (user.startsWith("dc") || user.startsWith("d0")) {
                Logger.i("Presence:" + roster.getPresence(user).isAvailable());
            }
        }
    }

    @Override
    public void logout() {
        // Delegates directly to DataManager; the presenter keeps no login state of its own.
        mDataManager.logout();
    }

    @Override
    public void pushTest() {
        mDataManager.PushTest();
    }
}
