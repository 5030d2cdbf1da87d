/*
 * Implements FragmentComponent by building one presenter per fragment type and storing it into
 * that fragment through BaseFragment_MembersInjector. The Builder collects a FragmentModule and an
 * AppComponent, and build rejects either one if it is absent. The constructor turns the module
 * into a cached Activity provider and keeps the AppComponent. Each public inject overload
 * delegates to a private helper, which calls the AppComponent getters it needs, null-checks each
 * result and passes them with the cached Activity into a new presenter. Every inject call creates
 * a new presenter, while the Activity is created once per component.
 */
package com.sysato.labapp.di.component;

import android.app.Activity;

import com.sysato.labapp.base.BaseFragment_MembersInjector;
import com.sysato.labapp.di.module.FragmentModule;
import com.sysato.labapp.di.module.FragmentModule_ProvideActivityFactory;
import com.sysato.labapp.presenter.equipment.alarm.AlarmHardWarePresenter;
import com.sysato.labapp.presenter.equipment.alarm.AlarmSensorPresenter;
import com.sysato.labapp.presenter.equipment.multipleswitch.CommonSwitchPresenter;
import com.sysato.labapp.presenter.equipment.multipleswitch.DCSwitchPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationLiquidPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationTempPresenter;
import com.sysato.labapp.presenter.main.HomePresenter;
import com.sysato.labapp.presenter.main.MyPresenter;
import com.sysato.labapp.presenter.user.HomePageAdoutPresenter;
import com.sysato.labapp.ui.equipment.fragment.AlarmHardWareFragment;
import com.sysato.labapp.ui.equipment.fragment.AlarmSensorFragment;
import com.sysato.labapp.ui.equipment.multipleswitch.fragment.CommonSwitchFragment;
import com.sysato.labapp.ui.equipment.multipleswitch.fragment.DCSwitchFragment;
import com.sysato.labapp.ui.equipment.titrationpump.fragment.TitrationLiquidFragment;
import com.sysato.labapp.ui.equipment.titrationpump.fragment.TitrationTempFragment;
import com.sysato.labapp.ui.mian.fragment.HomeFragment;
import com.sysato.labapp.ui.mian.fragment.MyFragment;
import com.sysato.labapp.ui.user.fragment.HomePageAdoutFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in DoubleCheck, so the module's activity factory runs at most once. Every later get
   * returns that same Activity, which is shared by all fragments injected through this component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Supplies the data manager, XMPP service and Gson handed to presenters. The whole component is
   * kept, so each getter is called again at every injection.
   */
  private AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Must finish before any inject or getActivity call, because both read the fields set here;
   * running it in the constructor guarantees that order.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity getActivity() {
    // The first get, whether from here or from an inject helper, creates the Activity; later calls
    // return the cached one.
    return provideActivityProvider.get();
  }

  /**
   * Each public overload forwards to a private helper that returns the instance. That return value
   * is dropped because the interface method returns void.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(MyFragment myFragment) {
    injectMyFragment(myFragment);
  }

  @Override
  public void inject(AlarmSensorFragment alarmSensorFragment) {
    injectAlarmSensorFragment(alarmSensorFragment);
  }

  @Override
  public void inject(AlarmHardWareFragment alarmHardWareFragment) {
    injectAlarmHardWareFragment(alarmHardWareFragment);
  }

  @Override
  public void inject(CommonSwitchFragment commonSwitchFragment) {
    injectCommonSwitchFragment(commonSwitchFragment);
  }

  @Override
  public void inject(DCSwitchFragment dcSwitchFragment) {
    injectDCSwitchFragment(dcSwitchFragment);
  }

  @Override
  public void inject(HomePageAdoutFragment homePageAdoutFragment) {
    injectHomePageAdoutFragment(homePageAdoutFragment);
  }

  @Override
  public void inject(TitrationLiquidFragment liquidFragment) {
    injectTitrationLiquidFragment(liquidFragment);
  }

  @Override
  public void inject(TitrationTempFragment tempFragment) {
    injectTitrationTempFragment(tempFragment);
  }

  /**
   * Arguments are evaluated left to right: data manager, XMPP service, cached Activity, Gson. So a
   * null DataManager throws NullPointerException before the XMPP service is even requested, and no
   * presenter is created.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new HomePresenter(
            Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"),
            provideActivityProvider.get(),
            Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Unlike HomePresenter, MyPresenter takes no Gson, so only two AppComponent getters are called
   * here.
   */
  private MyFragment injectMyFragment(MyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new MyPresenter(
            Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"),
            provideActivityProvider.get()));
    return instance;
  }

  /**
   * This presenter takes no DataManager. It receives the XMPP service, the Activity and Gson, in
   * that order.
   */
  private AlarmSensorFragment injectAlarmSensorFragment(AlarmSensorFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new AlarmSensorPresenter(
            Preconditions.checkNotNull(appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"),
            provideActivityProvider.get(),
            Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private AlarmHardWareFragment injectAlarmHardWareFragment(AlarmHardWareFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new AlarmHardWarePresenter(
            Preconditions.checkNotNull(appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"),
            provideActivityProvider.get(),
            Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Switch presenters receive only the XMPP service and the Activity, so a null Gson or
   * DataManager from AppComponent cannot break these fragments' injection.
   */
  private CommonSwitchFragment injectCommonSwitchFragment(CommonSwitchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new CommonSwitchPresenter(
            Preconditions.checkNotNull(appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"),
            provideActivityProvider.get()));
    return instance;
  }

  private DCSwitchFragment injectDCSwitchFragment(DCSwitchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new DCSwitchPresenter(
            Preconditions.checkNotNull(appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"),
            provideActivityProvider.get()));
    return instance;
  }

  private HomePageAdoutFragment injectHomePageAdoutFragment(HomePageAdoutFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new HomePageAdoutPresenter(
            Preconditions.checkNotNull(appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"),
            provideActivityProvider.get()));
    return instance;
  }

  /**
   * Has the same argument shape as the alarm helpers. Any change to TitrationLiquidPresenter's
   * constructor has to be mirrored in this call, since nothing else here builds it.
   */
  private TitrationLiquidFragment injectTitrationLiquidFragment(
      TitrationLiquidFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new TitrationLiquidPresenter(
            Preconditions.checkNotNull(appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"),
            provideActivityProvider.get(),
            Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private TitrationTempFragment injectTitrationTempFragment(TitrationTempFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new TitrationTempPresenter(
            Preconditions.checkNotNull(appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"),
            provideActivityProvider.get(),
            Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Collects the two required inputs. Setters may be called in any order and repeated; the last
   * value set wins.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the missing type, so a component is
     * never built with a null module or AppComponent.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Passing null throws NullPointerException here at the setter, not later in build.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same null rule as fragmentModule; this is the AppComponent whose getters every helper later
     * calls.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
