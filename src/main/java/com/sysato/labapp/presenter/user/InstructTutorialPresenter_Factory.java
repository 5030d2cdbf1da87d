/*
 * Supplies InstructTutorialPresenter instances for dependency injection: get builds a new
 * presenter from the current values of the XMPP service, Activity and Gson providers, and the
 * static create method wraps those providers in a factory.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstructTutorialPresenter_Factory implements Factory<InstructTutorialPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public InstructTutorialPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public InstructTutorialPresenter get() {
    // Nothing is cached, so each get returns a separate presenter with its own file list and
    // subscriptions.
    return new InstructTutorialPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<InstructTutorialPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new InstructTutorialPresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
