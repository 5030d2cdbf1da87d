/*
 * Scope annotation carried by FragmentComponent; bindings marked with it are cached per component
 * instance.
 */
package com.sysato.labapp.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {}
