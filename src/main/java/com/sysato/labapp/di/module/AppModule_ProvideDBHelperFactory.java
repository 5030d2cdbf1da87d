/*
 * Factory for the DBHelper binding. Each get takes a RealmHelper from the provider it was given,
 * passes it to AppModule's provideDBHelper, and rejects a null result with NullPointerException.
 */
package com.sysato.labapp.di.module;

import com.sysato.labapp.model.db.DBHelper;
import com.sysato.labapp.model.db.RealmHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDBHelperFactory implements Factory<DBHelper> {
    private final AppModule module;

    private final Provider<RealmHelper> realmHelperProvider;

    public AppModule_ProvideDBHelperFactory(AppModule module, Provider<RealmHelper> realmHelperProvider) {
        this.module = module;
        this.realmHelperProvider = realmHelperProvider;
    }

    @Override
    public DBHelper get() {
        // realmHelperProvider.get runs before the module call, so every get also requests a
        // RealmHelper; in DaggerAppComponent this happens once, because the DBHelper provider is
        // wrapped in DoubleCheck.
        return Preconditions.checkNotNull(
                module.provideDBHelper(realmHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DBHelper> create(AppModule module, Provider<RealmHelper> realmHelperProvider) {
        return new AppModule_ProvideDBHelperFactory(module, realmHelperProvider);
    }

    public static DBHelper proxyProvideDBHelper(AppModule instance, RealmHelper realmHelper) {
        return instance.provideDBHelper(realmHelper);
    }
}
