/*
 * Dagger members injector for VideoTutorialActivity: create wraps the presenter Provider, and each
 * injectMembers call takes a value from its get() and stores it in the activity's mPresenter field
 * through BaseActivity_MembersInjector, the same helper used for the other activities' presenters.
 */
package com.sysato.labapp.ui.user.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.user.VideoTutorialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoTutorialActivity_MembersInjector implements MembersInjector<VideoTutorialActivity> {
  private final Provider<VideoTutorialPresenter> mPresenterProvider;

  public VideoTutorialActivity_MembersInjector(
      Provider<VideoTutorialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoTutorialActivity> create(
      Provider<VideoTutorialPresenter> mPresenterProvider) {
    return new VideoTutorialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoTutorialActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
