/*
 * Base for the presenters' RxJava subscribers: as a ResourceSubscriber it can be disposed, and it
 * supplies onError and an empty onComplete so that subclasses implement only onNext.
 */
package com.sysato.labapp.widget;

import com.orhanobut.logger.Logger;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber for presenter streams; subclasses handle onNext. An error is logged and reported to
 * the view when it is still attached.
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private final BaseView mView;

    protected CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(e, "CommonSubscriber onError");
        if (mView != null) {
            // The same generic message is shown for every kind of error, and the details go only
            // to the log.
            mView.showMsg(MyApplication.getInstance().getString(R.string.operational_fail));
        }
    }

    @Override
    public void onComplete() {
    }
}
