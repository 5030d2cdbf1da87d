/*
 * Factory for AppModule's Handler binding: get() calls provideHandler each time and turns a null
 * result into a NullPointerException.
 */
package com.sysato.labapp.di.module;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public AppModule_ProvideHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return Preconditions.checkNotNull(
        module.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Handler> create(AppModule module) {
    return new AppModule_ProvideHandlerFactory(module);
  }

  /**
   * Direct call to provideHandler without the null check, so each call makes a new Handler.
   */
  public static Handler proxyProvideHandler(AppModule instance) {
    return instance.provideHandler();
  }
}
