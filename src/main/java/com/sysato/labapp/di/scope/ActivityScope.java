/*
 * Scope annotation; bindings marked with it are cached once per scoped component.
 */
package com.sysato.labapp.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
