/*
 * Declares the app-wide singleton Dagger component built from AppModule. Its getters are the only
 * objects that dependent components such as ActivityComponent can draw from it.
 */
package com.sysato.labapp.di.component;

import android.os.Handler;

import com.google.gson.Gson;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.di.module.AppModule;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.db.RealmHelper;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Description: 注入
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    /**
     * 获取当前的 Context
     */
    MyApplication getContext();

    /**
     * 获取 Gson
     */
    Gson getGson();

    /**
     * 获取DataManager
     */
    DataManager getDataManager();

    /**
     * 获取XMPPService
     */
    XMPPService getXMPPService();


    // Without this getter, dependent components could not inject a Handler from this component.
    Handler handler();


    /**
     * 获取RealmHelper
     */
    RealmHelper realmHelper();
}
