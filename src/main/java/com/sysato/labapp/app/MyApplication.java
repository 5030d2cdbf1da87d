/*
 * Application object that sets up logging and the customer-service SDK at start, lazily builds the
 * one app-wide AppComponent, and keeps static state shared by every screen. Activities register
 * through addActivity and removeActivity so that finishAll and exitApp can close them all. The
 * controller list is filled by addMonitorInfoBeanList and wiped by clearList. The instance field
 * is set only in onCreate, so getInstance and getAppComponent give usable values only after the
 * platform has created the application.
 */
package com.sysato.labapp.app;

import android.app.Activity;
import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.sysato.labapp.di.component.AppComponent;
import com.sysato.labapp.di.component.DaggerAppComponent;
import com.sysato.labapp.di.module.AppModule;
import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application, also used app-wide as the Context. It tracks the open activities and holds the
 * controllers of the logged-in user as the roster delivers them.
 */
public class MyApplication extends Application {

    /**
     * Set once in onCreate and null before it.
     */
    private static MyApplication instance;

    /**
     * Built on the first getAppComponent call, then shared by every activity and fragment
     * component.
     */
    private static AppComponent appComponent;

    /**
     * A plain ArrayList, so every access synchronizes on the list itself.
     */
    private static final List<Activity> allActivities = new ArrayList<>();

    // Filled from the Smack roster thread and read on the main thread.
    private static final List<MonitorInfoBean> monitorInfoBeanList = new CopyOnWriteArrayList<>();

    public static boolean isAddAct;

    public static int sceneIndex;

    public static RxDialogSureCancel rxDialogSureCancel1;

    public static RxDialogSureCancel rxDialogSureCancel2;

    private boolean saveHead;

    /** The app key of the maker's Qiyu customer-service account. */
    private static final String QIYU_APP_KEY = "QIYU_APP_KEY_PLACEHOLDER";

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        Unicorn.init(this, QIYU_APP_KEY, new YSFOptions(), null);
    }

    /**
     * synchronized so two threads calling at once still build one component; it reads instance,
     * which AppModule receives.
     */
    public static synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(instance))
                    .build();
        }
        return appComponent;
    }

    public void addActivity(Activity act) {
        synchronized (allActivities) {
            allActivities.add(act);
        }
    }

    public void removeActivity(Activity act) {
        synchronized (allActivities) {
            allActivities.remove(act);
        }
    }

    /**
     * Closes every open screen and ends the app's process.
     */
    public void exitApp() {
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void finishAll() {
        List<Activity> open;
        synchronized (allActivities) {
            // The list is copied and cleared under the lock and the activities are finished
            // outside it, so an activity removing itself while finishing cannot change the list
            // being walked.
            open = new ArrayList<>(allActivities);
            allActivities.clear();
        }
        for (Activity act : open) {
            // Activities already finishing are skipped so finish is not requested twice.
            if (!act.isFinishing()) {
                act.finish();
            }
        }
    }

    /**
     * Forgets the controllers of the user who is leaving.
     */
    public static void clearList() {
        monitorInfoBeanList.clear();
        // Both are static and outlive a logout, so without this reset the next user in the same
        // process would see them.
        sceneIndex = 0;
    }

    public static List<MonitorInfoBean> getMonitorInfoBeanList() {
        // The live list is returned, not a copy; being copy-on-write, iterating it never throws
        // while the roster thread adds.
        return monitorInfoBeanList;
    }

    public static void addMonitorInfoBeanList(MonitorInfoBean monitorInfoBean) {
        monitorInfoBeanList.add(monitorInfoBean);
    }

    public boolean isSaveHead() {
        return saveHead;
    }

    public void setSaveHead(boolean saveHead) {
        this.saveHead = saveHead;
    }
}
