/*
 * Factory for the DataManager binding: it holds the module and the two dependency providers, and
 * each get() pulls a DBHelper and an XMPPService and passes them to AppModule.provideDataManager.
 */
package com.sysato.labapp.di.module;

import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.db.DBHelper;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory
        implements Factory<DataManager> {
    private final AppModule module;

    private final Provider<DBHelper> dBHelperProvider;

    private final Provider<XMPPService> xmppServiceProvider;

    public AppModule_ProvideDataManagerFactory(
            AppModule module,
            Provider<DBHelper> dBHelperProvider,
            Provider<XMPPService> xmppServiceProvider) {
        this.module = module;
        this.dBHelperProvider = dBHelperProvider;
        this.xmppServiceProvider = xmppServiceProvider;
    }

    @Override
    public DataManager get() {
        // No caching here; a null from provideDataManager becomes a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(
                module.provideDataManager(dBHelperProvider.get(), xmppServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static builder used in place of the constructor; the providers stay unresolved until get()
     * runs.
     */
    public static Factory<DataManager> create(
            AppModule module,
            Provider<DBHelper> dBHelperProvider,
            Provider<XMPPService> xmppServiceProvider) {
        return new AppModule_ProvideDataManagerFactory(module, dBHelperProvider, xmppServiceProvider);
    }

    /**
     * Calls the module method directly with ready instances, skipping the null check that get()
     * does.
     */
    public static DataManager proxyProvideDataManager(
            AppModule instance, DBHelper DBHelper, XMPPService xmppService) {
        return instance.provideDataManager(DBHelper, xmppService);
    }
}
