/*
 * Factory for the XMPPService binding: get() runs provideXMPPService, which takes no dependencies,
 * and turns a null result into a NullPointerException.
 */
package com.sysato.labapp.di.module;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideXMPPServiceFactory
        implements Factory<XMPPService> {
    private final AppModule module;

    public AppModule_ProvideXMPPServiceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public XMPPService get() {
        return Preconditions.checkNotNull(
                module.provideXMPPService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<XMPPService> create(AppModule module) {
        return new AppModule_ProvideXMPPServiceFactory(module);
    }

    /**
     * Bypasses get(): returns the module's result unchecked, one new XMPPService per call.
     */
    public static XMPPService proxyProvideXMPPService(AppModule instance) {
        return instance.provideXMPPService();
    }
}
