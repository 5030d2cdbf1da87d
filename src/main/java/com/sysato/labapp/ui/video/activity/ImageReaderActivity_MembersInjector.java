/*
 * Dagger members injector for ImageReaderActivity. It keeps a presenter provider, and each
 * injectMembers call fetches a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter. That call sets the activity's presenter field,
 * and the provider's own scope decides whether the instance is new each time.
 */
package com.sysato.labapp.ui.video.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.video.ImageReaderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageReaderActivity_MembersInjector implements MembersInjector<ImageReaderActivity> {
  private final Provider<ImageReaderPresenter> mPresenterProvider;

  public ImageReaderActivity_MembersInjector(
      Provider<ImageReaderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImageReaderActivity> create(
      Provider<ImageReaderPresenter> mPresenterProvider) {
    return new ImageReaderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImageReaderActivity instance) {
    // Must run before the activity uses its presenter, which is why initInject calls inject during
    // setup.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
