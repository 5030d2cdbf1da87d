/*
 * Dagger module holding application-wide bindings, each @Singleton; DataManager is built from the
 * DBHelper and XMPPService bindings declared here.
 */
package com.sysato.labapp.di.module;

import android.os.Handler;

import com.google.gson.Gson;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.db.DBHelper;
import com.sysato.labapp.model.db.RealmHelper;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    //提供Application
    @Provides
    @Singleton
    MyApplication provideApplicationContext() {
        return application;
    }

    //提供Handler
    @Provides
    @Singleton
    Handler provideHandler() {
        // Handler() binds to the Looper of the thread that first requests this singleton, and
        // throws there if that thread has none.
        return new Handler();
    }

    //提供xmpp
    @Provides
    @Singleton
    XMPPService provideXMPPService() {
        return new XMPPService();
    }
    //提供datamanager
    @Provides
    @Singleton
    DataManager provideDataManager(DBHelper DBHelper, XMPPService xmppService) {
        return new DataManager(DBHelper, xmppService);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    DBHelper provideDBHelper(RealmHelper realmHelper) {
        // Binds the DBHelper interface to the RealmHelper resolved from the graph, so
        // DataManager's delegate is a RealmHelper and never the DataManager itself.
        return realmHelper;
    }


}
