/*
 * Factory for AppModule's application binding. It holds the module and calls
 * provideApplicationContext on every get, so the single instance comes from the DoubleCheck
 * wrapping in the component.
 */
package com.sysato.labapp.di.module;

import com.sysato.labapp.app.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<MyApplication> {
    private final AppModule module;

    public AppModule_ProvideApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public MyApplication get() {
        return Preconditions.checkNotNull(
                module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyApplication> create(AppModule module) {
        return new AppModule_ProvideApplicationContextFactory(module);
    }

    /**
     * Same call as get, but the result is returned unchecked.
     */
    public static MyApplication proxyProvideApplicationContext(AppModule instance) {
        return instance.provideApplicationContext();
    }
}
