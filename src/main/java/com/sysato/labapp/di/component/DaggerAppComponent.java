/*
 * Component that wires AppModule's providers and hands out the app-wide objects. The Builder
 * requires an AppModule, the constructor runs initialize once, and each accessor then reads the
 * matching provider. DoubleCheck wraps every module binding, so each object is made on its first
 * request from any thread, and the same object is returned afterwards.
 */
package com.sysato.labapp.di.component;

import android.os.Handler;

import com.google.gson.Gson;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.di.module.AppModule;
import com.sysato.labapp.di.module.AppModule_ProvideApplicationContextFactory;
import com.sysato.labapp.di.module.AppModule_ProvideDBHelperFactory;
import com.sysato.labapp.di.module.AppModule_ProvideDataManagerFactory;
import com.sysato.labapp.di.module.AppModule_ProvideGsonFactory;
import com.sysato.labapp.di.module.AppModule_ProvideHandlerFactory;
import com.sysato.labapp.di.module.AppModule_ProvideXMPPServiceFactory;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.db.DBHelper;
import com.sysato.labapp.model.db.RealmHelper;
import com.sysato.labapp.model.db.RealmHelper_Factory;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-wide component. Every @Singleton binding of AppModule is built once, on its first request;
 * RealmHelper itself is unscoped, so realmHelper() opens a new one on each call.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The provider fields are assigned once in initialize and not changed after.
     */
    private Provider<MyApplication> provideApplicationContextProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<DBHelper> provideDBHelperProvider;

    private Provider<XMPPService> provideXMPPServiceProvider;

    private Provider<DataManager> provideDataManagerProvider;

    private Provider<Handler> provideHandlerProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.provideApplicationContextProvider =
                DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
        this.provideGsonProvider =
                DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
        // The DBHelper factory gets its own RealmHelper provider; since the DBHelper is built
        // once, that RealmHelper is made once for it and is not one that realmHelper() returns.
        this.provideDBHelperProvider =
                DoubleCheck.provider(
                        AppModule_ProvideDBHelperFactory.create(builder.appModule, RealmHelper_Factory.create()));
        this.provideXMPPServiceProvider =
                DoubleCheck.provider(AppModule_ProvideXMPPServiceFactory.create(builder.appModule));
        // This must come after the DBHelper and XMPP assignments: the data-manager factory keeps
        // the provider objects passed here, and assigning it earlier would leave it holding nulls.
        this.provideDataManagerProvider =
                DoubleCheck.provider(
                        AppModule_ProvideDataManagerFactory.create(
                                builder.appModule, provideDBHelperProvider, provideXMPPServiceProvider));
        this.provideHandlerProvider =
                DoubleCheck.provider(AppModule_ProvideHandlerFactory.create(builder.appModule));
    }

    @Override
    public MyApplication getContext() {
        return provideApplicationContextProvider.get();
    }

    @Override
    public Gson getGson() {
        return provideGsonProvider.get();
    }

    @Override
    public DataManager getDataManager() {
        // The first call also builds the DBHelper and XMPPService if nothing has asked for them
        // yet.
        return provideDataManagerProvider.get();
    }

    @Override
    public XMPPService getXMPPService() {
        return provideXMPPServiceProvider.get();
    }

    @Override
    public Handler handler() {
        return provideHandlerProvider.get();
    }

    @Override
    public RealmHelper realmHelper() {
        return RealmHelper_Factory.create().get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Fails at build rather than later, since initialize reads builder.appModule for every
            // provider.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull throws NullPointerException at once for a null module.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
