/*
 * Dagger factory that builds a new XMPPService on each get(), while create() always returns the
 * same single factory instance.
 */
package com.sysato.labapp.model.xmpp;

import dagger.internal.Factory;

public final class XMPPService_Factory implements Factory<XMPPService> {
    private static final XMPPService_Factory INSTANCE = new XMPPService_Factory();

    @Override
    public XMPPService get() {
        return new XMPPService();
    }

    public static Factory<XMPPService> create() {
        return INSTANCE;
    }
}
