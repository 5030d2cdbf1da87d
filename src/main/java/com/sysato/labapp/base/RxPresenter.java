/*
 * Base presenter holding the view, the XMPP service and the activity it was built with. Subclasses
 * wrap their requests in Rx streams and register each one through addSubscribe, so that detachView
 * can dispose them all at once. verify is the common check on a JSON reply before a subclass reads
 * it, and it reports failures to the user as a toast.
 */
package com.sysato.labapp.base;

import android.app.Activity;

import com.orhanobut.logger.Logger;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter base: keeps the view between attach and detach and disposes every subscription added
 * through addSubscribe when the view goes.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected XMPPService mXMPPService;
    protected Activity mActivity;
    protected CompositeDisposable mCompositeDisposable;

    public RxPresenter(XMPPService xmppService, Activity activity) {
        this.mXMPPService = xmppService;
        this.mActivity = activity;
    }

    protected void addSubscribe(Disposable subscription) {
        // Created lazily, and again after unSubscribe has dropped it, so a presenter reattached
        // after detach can still collect subscriptions.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            // A disposed CompositeDisposable would dispose anything added later, so it is dropped
            // rather than reused.
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }

    /**
     * True when the reply's "state" is "0", or when the reply carries no "state" at all (the flat
     * replies). Any other state is shown to the user as its error description.
     */
    public boolean verify(String resultMsg) {
        if (resultMsg == null) {
            return false;
        }
        String state;
        try {
            JSONObject json = new JSONObject(resultMsg);
            if (!json.has("state")) {
                return true;
            }
            // getString also accepts a number, so both "state":"0" and "state":0 count as success.
            state = json.getString("state");
        } catch (JSONException e) {
            Logger.e("verify: not a JSON reply: %s", resultMsg);
            return false;
        }
        if ("0".equals(state)) {
            return true;
        }
        // Example: {"state":"3"} shows the description AppUtils gives for "3" and returns false.
        ToastUtil.show(AppUtils.getErrorDescription(state, mActivity));
        return false;
    }

    public boolean isNetworkConnected() {
        return SystemUtil.isNetworkConnected();
    }
}
