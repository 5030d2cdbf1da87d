/*
 * Dagger module with no bindings; including it adds nothing to a component.
 */
package com.sysato.labapp.di.module;

import dagger.Module;

@Module
public class XmppMoudle {
}
