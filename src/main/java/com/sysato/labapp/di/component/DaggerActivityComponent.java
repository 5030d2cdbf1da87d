/*
 * Builds the presenters for the app's activities and assigns each one to the activity it belongs
 * to. A Builder takes an ActivityModule and the parent AppComponent. Each public inject overload
 * then hands off to a private helper. The helper asks the AppComponent for the objects the
 * presenter needs, null-checks each one, and passes them with the module's Activity into the
 * presenter's constructor. The Activity comes from a memoizing provider, so every presenter built
 * by one component instance gets the same Activity object. A component exists only after
 * Builder.build() has confirmed that both inputs were supplied.
 */
package com.sysato.labapp.di.component;

import android.app.Activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.di.module.ActivityModule;
import com.sysato.labapp.di.module.ActivityModule_ProvideActivityFactory;
import com.sysato.labapp.presenter.equipment.DeviceVerInfoPresenter;
import com.sysato.labapp.presenter.equipment.RainforestSetPresenter;
import com.sysato.labapp.presenter.equipment.alarm.AlarmDeatilPresenter;
import com.sysato.labapp.presenter.equipment.changewater.ChangeWaterPresenter;
import com.sysato.labapp.presenter.equipment.changewater.ChangeWaterSetPresenter;
import com.sysato.labapp.presenter.equipment.changewater.ChangeWaterTimeoutPresenter;
import com.sysato.labapp.presenter.equipment.light.MaxSpectSetPresenter;
import com.sysato.labapp.presenter.equipment.light.MaxspectLightPresenter;
import com.sysato.labapp.presenter.equipment.light.SearchLightPresenter;
import com.sysato.labapp.presenter.equipment.monitor.AddDevicePresenter;
import com.sysato.labapp.presenter.equipment.monitor.MonitorDetailPresenter;
import com.sysato.labapp.presenter.equipment.monitor.SceneManagePresenter;
import com.sysato.labapp.presenter.equipment.monitor.SceneSetPresenter;
import com.sysato.labapp.presenter.equipment.monitor.SelectScenePresenter;
import com.sysato.labapp.presenter.equipment.multipleswitch.MultipleSwitchUnitPresenter;
import com.sysato.labapp.presenter.equipment.multipleswitch.SwitchModeSetPresenter;
import com.sysato.labapp.presenter.equipment.power.PowerUnitPresenter;
import com.sysato.labapp.presenter.equipment.sensor.ChannelParamListPresenter;
import com.sysato.labapp.presenter.equipment.sensor.ConductCaliPresenter;
import com.sysato.labapp.presenter.equipment.sensor.GroupManagePresenter;
import com.sysato.labapp.presenter.equipment.sensor.PhCalibrationPresenter;
import com.sysato.labapp.presenter.equipment.sensor.SelectParamPresenter;
import com.sysato.labapp.presenter.equipment.sensor.SensorChannelPresenter;
import com.sysato.labapp.presenter.equipment.sensor.SensorChannelSetPresenter;
import com.sysato.labapp.presenter.equipment.sensor.SensorSetPresenter;
import com.sysato.labapp.presenter.equipment.sensor.SensorStateDetailPresenter;
import com.sysato.labapp.presenter.equipment.sp04.Sp04CopyVolumePresenter;
import com.sysato.labapp.presenter.equipment.sp04.Sp04DrainPumpPresenter;
import com.sysato.labapp.presenter.equipment.sp04.Sp04FlowCalibratePresenter;
import com.sysato.labapp.presenter.equipment.sp04.Sp04PumpChannelPresenter;
import com.sysato.labapp.presenter.equipment.sp04.Sp04PumpPresenter;
import com.sysato.labapp.presenter.equipment.sp04.Sp04PumpSetPresenter;
import com.sysato.labapp.presenter.equipment.sp04.Sp04PumpTubeSetPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.AntiChemicalPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.FlowCalibrationPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.LiquidStatusSetPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.TempLiquidPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationDemoPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationDemoSetPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPlanListPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPlanModePresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPumpChannelPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPumpListPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPumpManualPresenter;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPumpModePresenter;
import com.sysato.labapp.presenter.main.ImportantPresenter;
import com.sysato.labapp.presenter.main.WelcomePresenter;
import com.sysato.labapp.presenter.set.SetPresenter;
import com.sysato.labapp.presenter.user.HomepagePresenter;
import com.sysato.labapp.presenter.user.InstructTutorialPresenter;
import com.sysato.labapp.presenter.user.RegisterPresenter;
import com.sysato.labapp.presenter.user.SendVerCodePresenter;
import com.sysato.labapp.presenter.user.TutorialPresenter;
import com.sysato.labapp.presenter.user.UserInfoPresenter;
import com.sysato.labapp.presenter.user.UserLoginPresenter;
import com.sysato.labapp.presenter.user.VideoTutorialPresenter;
import com.sysato.labapp.presenter.video.ImageReaderPresenter;
import com.sysato.labapp.ui.equipment.DeviceVerInfoActivity;
import com.sysato.labapp.ui.equipment.RainforestSetActivity;
import com.sysato.labapp.ui.equipment.activity.AlarmActivity;
import com.sysato.labapp.ui.equipment.activity.AlarmDeatilAcitivity;
import com.sysato.labapp.ui.equipment.changewater.activity.ChaneWaterActivity;
import com.sysato.labapp.ui.equipment.changewater.activity.ChangeWaterSetActivity;
import com.sysato.labapp.ui.equipment.changewater.activity.ChangeWaterTimeoutActivity;
import com.sysato.labapp.ui.equipment.light.activity.MaxSpectSetActivity;
import com.sysato.labapp.ui.equipment.light.activity.MaxspectLightActivity;
import com.sysato.labapp.ui.equipment.light.activity.SearchLightActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.AddDeviceActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.MonitorDetailActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.SceneManageActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.SceneSetActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.SelectSceneActivity;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.MultipleSwitchUnitActivity;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.SwitchModeSetActivity;
import com.sysato.labapp.ui.equipment.power.activity.PowerUnitActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.ChannelParamListActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.ConductCaliActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.GroupManageActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.PhCalibrationActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SelectParamsActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SensorChannelActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SensorChannelSetActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SensorSetActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SensorStateDetailActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04CopyVolumeActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04DrainPumpActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04FlowCalibrateActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04PumpActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04PumpChannelActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04PumpSetActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04PumpTubeSetActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.AntiChemicalActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.FlowCalibrationActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.LiquidStatusSetActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TempLiquidActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationDemoActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationDemoSetActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPlanListActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPlanModeActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPumpChannelActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPumpListActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPumpManualActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPumpModeActivity;
import com.sysato.labapp.ui.mian.activity.ImportantActivity;
import com.sysato.labapp.ui.mian.activity.WelcomeActivity;
import com.sysato.labapp.ui.set.activity.SetActivity;
import com.sysato.labapp.ui.user.activity.HomepageActivity;
import com.sysato.labapp.ui.user.activity.InstructTutorialActivity;
import com.sysato.labapp.ui.user.activity.RegisterActivity;
import com.sysato.labapp.ui.user.activity.SendVerCodeActivity;
import com.sysato.labapp.ui.user.activity.TutorialActivity;
import com.sysato.labapp.ui.user.activity.UserInfoActivity;
import com.sysato.labapp.ui.user.activity.UserLoginActivity;
import com.sysato.labapp.ui.user.activity.VideoTutorialActivity;
import com.sysato.labapp.ui.video.activity.ImageReaderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each presenter is created by a direct constructor call in its helper below, and the arguments
 * are positional. If a presenter's constructor gains, loses or reorders a parameter, the matching
 * helper here must be edited to match.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * This is the parent graph that supplies the XMPP service, data manager, Gson and handler. The
     * helpers query it on every injection rather than caching results, so each presenter receives
     * whatever the AppComponent returns at the moment its activity is injected.
     */
    private AppComponent appComponent;
    /**
     * Wrapped by DoubleCheck, so the module's activity factory is asked at most once per component
     * instance. The first get() stores the result, and every later get() returns that same object.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Private so that instances come only from Builder.build(). By then a missing module or parent
     * component has already been rejected, so initialize can use both without its own null checks.
     */
    private DaggerActivityComponent(Builder builder) {
        this.initialize(builder);
    }

    /**
     * To create a component, call activityModule(...) and appComponent(...) on the returned
     * Builder, in either order, and then call build().
     */
    public static Builder builder() {return new Builder();}

    /**
     * Sets the two fields that every helper and getActivity read. The constructor runs it before
     * the instance is returned, so no injection can see them unset.
     */
    private void initialize(final Builder builder) {
        // Creating the factory and the DoubleCheck wrapper does not yet ask the module for an
        // Activity. That happens on the first get(), which is either getActivity or the first
        // inject helper that runs.
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        // Only the reference is stored; no AppComponent method is called while building. A getter
        // that returns null is therefore detected during injection, not when build() runs.
        this.appComponent = builder.appComponent;
    }

    /**
     * Returns the cached Activity. Repeated calls on one component, and all presenters it has
     * built, see the same object, because the provider memoizes it.
     */
    @Override public Activity getActivity() {
        return this.provideActivityProvider.get();
    }

    /**
     * Each public overload only delegates to its private helper and ignores the helper's return
     * value. The helper does the construction and the assignment.
     */
    @Override
    public void inject(WelcomeActivity welcomeActivity) {this.injectWelcomeActivity(welcomeActivity);}

    @Override
    public void inject(ImportantActivity importantActivity) {
        // The overload is resolved by the activity's static type. Passing an activity through a
        // variable of a broader type will not select these specific overloads.
        injectImportantActivity(importantActivity);
    }

    @Override
    public void inject(UserLoginActivity userLoginActivity) {
        injectUserLoginActivity(userLoginActivity);
    }

    @Override
    public void inject(HomepageActivity homepageActivity) {
        injectHomepageActivity(homepageActivity);
    }

    @Override
    public void inject(UserInfoActivity userInfoActivity) {
        injectUserInfoActivity(userInfoActivity);
    }

    /**
     * The settings screen follows the same forwarding pattern; the presenter it gets is built with
     * the data manager.
     */
    @Override
    public void inject(SetActivity setActivity) { injectSetActivity(setActivity);}

    @Override
    public void inject(ImageReaderActivity imageReaderActivity) {injectImageReaderActivity(imageReaderActivity);}

    @Override
    public void inject(SelectSceneActivity selectSceneActivity) {injectSelectSceneActivity(selectSceneActivity);}

    @Override
    public void inject(AddDeviceActivity addDeviceActivity) {injectAddDeviceActivity(addDeviceActivity);}

    /**
     * Scene management is forwarded like the others, but its presenter receives only the XMPP
     * service and the Activity.
     */
    @Override
    public void inject(SceneManageActivity sceneManageActivity) {
        injectSceneManageActivity(sceneManageActivity);
    }

    @Override
    public void inject(AlarmActivity alarmActivity) {

    }

    @Override
    public void inject(AlarmDeatilAcitivity alarmDeatilAcitivity) {
        injectAlarmDeatilAcitivity(alarmDeatilAcitivity);
    }

    @Override
    public void inject(SensorStateDetailActivity sensorStateDetailActivity) {
        injectSensorStateDetailActivity(sensorStateDetailActivity);
    }

    @Override
    public void inject(SceneSetActivity sceneSetActivity) {
        injectSceneSetActivity(sceneSetActivity);
    }

    @Override
    public void inject(MonitorDetailActivity monitorDetailActivity) {
        injectMonitorDetailActivity(monitorDetailActivity);
    }

    @Override
    public void inject(DeviceVerInfoActivity deviceVerInfoActivity) {
        injectDeviceVerInfoActivity(deviceVerInfoActivity);
    }

    /**
     * The sensor screens that begin here receive presenters built with Gson in third position.
     */
    @Override
    public void inject(ChannelParamListActivity channelParamListActivity) {
        injectChannelParamListActivity(channelParamListActivity);
    }

    @Override
    public void inject(SensorChannelSetActivity sensorChannelSetActivity) {
        injectSensorChannelSetActivity(sensorChannelSetActivity);
    }

    @Override
    public void inject(SensorChannelActivity sensorChannelActivity) {
        injectSensorChannelActivity(sensorChannelActivity);
    }

    @Override
    public void inject(SensorSetActivity sensorSetActivity) {
        injectSensorSetActivity(sensorSetActivity);
    }

    @Override
    public void inject(GroupManageActivity groupManageActivity) {
        injectGroupManageActivity(groupManageActivity);
    }

    @Override
    public void inject(SelectParamsActivity selectParamsActivity) {
        injectSelectParamsActivity(selectParamsActivity);
    }

    @Override
    public void inject(PowerUnitActivity powerUnitActivity) {
        injectPowerUnitActivity(powerUnitActivity);
    }

    @Override
    public void inject(MultipleSwitchUnitActivity multipleSwitchUnitActivity) {
        injectMultipleSwitchUnitActivity(multipleSwitchUnitActivity);
    }

    @Override
    public void inject(RainforestSetActivity rainforestSetActivity) {
        injectRainforestSetActivity(rainforestSetActivity);
    }

    @Override
    public void inject(SwitchModeSetActivity switchModeSetActivity) {
        injectSwitchModeSetActivity(switchModeSetActivity);
    }

    @Override
    public void inject(PhCalibrationActivity phCalibrationActivity) {
        injectPhCalibrationActivity(phCalibrationActivity);
    }

    /**
     * This is the first of the titration pump overloads. Its presenter takes only the XMPP service
     * and the Activity, while some sibling titration screens also receive Gson.
     */
    @Override
    public void inject(TitrationPumpModeActivity titrationPumpModeActivity) {
        injectTitrationPumpModeActivity(titrationPumpModeActivity);
    }

    @Override
    public void inject(TitrationPumpManualActivity titrationPumpManualActivity) {
        injectTitrationPumpManualActivity(titrationPumpManualActivity);
    }

    @Override
    public void inject(SendVerCodeActivity sendVerCodeActivity) {
        injectSendVerCodeActivity(sendVerCodeActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    @Override
    public void inject(TitrationPlanModeActivity titrationPlanModeActivity) {
        injectTitrationPlanModeActivity(titrationPlanModeActivity);
    }

    @Override
    public void inject(AntiChemicalActivity antiChemicalActivity) {
        injectAntiChemicalActivity(antiChemicalActivity);
    }

    @Override
    public void inject(FlowCalibrationActivity flowCalibrationActivity) {
        injectFlowCalibrationActivity(flowCalibrationActivity);
    }

    @Override
    public void inject(TempLiquidActivity tempLiquidActivity) {
        injectTempLiquidActivity(tempLiquidActivity);
    }

    @Override
    public void inject(TitrationPumpChannelActivity titrationPumpChannelActivity) {
        injectTitrationPumpChannelActivity(titrationPumpChannelActivity);
    }

    @Override
    public void inject(TitrationPlanListActivity titrationPlanListActivity) {
        injectTitrationPlanListActivity(titrationPlanListActivity);
    }

    /**
     * ChaneWaterActivity is injected with a ChangeWaterPresenter; the helper pairs these two types
     * as written.
     */
    @Override
    public void inject(ChaneWaterActivity chaneWaterActivity) {
        injectChaneWaterActivity(chaneWaterActivity);
    }

    @Override
    public void inject(ChangeWaterSetActivity changeWaterSetActivity) {
        injectChangeWaterSetActivity(changeWaterSetActivity);
    }

    @Override
    public void inject(ChangeWaterTimeoutActivity changeWaterTimeoutActivity) {
        injectChangeWaterTimeoutActivity(changeWaterTimeoutActivity);
    }

    @Override
    public void inject(TitrationPumpListActivity titrationPumpListActivity) {
        injectTitrationPumpListActivity(titrationPumpListActivity);
    }

    @Override
    public void inject(LiquidStatusSetActivity liquidStatusSetActivity) {
        injectLiquidStatusSetActivity(liquidStatusSetActivity);
    }

    @Override
    public void inject(MaxspectLightActivity maxspectLightActivity) {
        injectMaxspectLightActivity(maxspectLightActivity);
    }

    @Override
    public void inject(MaxSpectSetActivity maxSpectSetActivity) {
        injectMaxSpectSetActivity(maxSpectSetActivity);
    }

    @Override
    public void inject(SearchLightActivity searchLightActivity) {
        injectSearchLightActivity(searchLightActivity);
    }

    @Override
    public void inject(TitrationDemoActivity titrationDemoActivity) {
        injectTitrationDemoActivity(titrationDemoActivity);
    }

    @Override
    public void inject(TitrationDemoSetActivity titrationDemoSetActivity) {
        injectTitrationDemoSetActivity(titrationDemoSetActivity);
    }

    @Override
    public void inject(TutorialActivity tutorialActivity) {
        injectTutorialActivity(tutorialActivity);
    }

    @Override
    public void inject(VideoTutorialActivity videoTutorialActivity) {
        injectVideoTutorialActivity(videoTutorialActivity);
    }

    @Override
    public void inject(InstructTutorialActivity instructTutorialActivity) {
        injectInstructTutorialActivity(instructTutorialActivity);
    }

    @Override
    public void inject(ConductCaliActivity conductCaliActivity) {
        injectConductCaliActivity(conductCaliActivity);
    }

    /**
     * The Sp04 overloads from here on forward like the rest. Within this group, the pump, pump
     * channel and tube set presenters take Gson and the others do not.
     */
    @Override
    public void inject(Sp04PumpActivity sp04PumpActivity) {
        injectSp04PumpActivity(sp04PumpActivity);
    }

    @Override
    public void inject(Sp04PumpSetActivity sp04PumpSetActivity) {
        injectSp04PumpSetActivity(sp04PumpSetActivity);
    }

    @Override
    public void inject(Sp04PumpChannelActivity sp04PumpChannelActivity) {
        injectSp04PumpChannelActivity(sp04PumpChannelActivity);
    }

    @Override
    public void inject(Sp04DrainPumpActivity sp04DrainPumpActivity) {
        injectSp04DrainPumpActivity(sp04DrainPumpActivity);
    }

    @Override
    public void inject(Sp04FlowCalibrateActivity sp04FlowCalibrateActivity) {
        injectSp04FlowCalibrateActivity(sp04FlowCalibrateActivity);
    }

    @Override
    public void inject(Sp04PumpTubeSetActivity sp04PumpTubeSetActivity) {
        injectSp04PumpTubeSetActivity(sp04PumpTubeSetActivity);
    }

    @Override
    public void inject(Sp04CopyVolumeActivity sp04CopyVolumeActivity) {
        injectSp04CopyVolumeActivity(sp04CopyVolumeActivity);
    }

    /**
     * WelcomePresenter is the only presenter in this component built with the AppComponent's
     * handler. Its arguments are the XMPP service, the handler and then the Activity, with no data
     * manager or Gson.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
        // Arguments are evaluated left to right. If getXMPPService() returns null, checkNotNull
        // throws a NullPointerException with the given message before handler() is even called.
        // injectMPresenter is then never reached, so the activity's presenter field is left as it
        // was.
        BaseActivity_MembersInjector.injectMPresenter(instance, new WelcomePresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.handler(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }


    /**
     * ImportantPresenter takes the data manager, the XMPP service and the Activity, in that order.
     * The same three-argument shape is used for the login, homepage, user info, settings, image
     * reader, scene selection and verification-code screens.
     */
    private ImportantActivity injectImportantActivity(ImportantActivity instance) {
        // Both AppComponent lookups are null-checked before the Activity provider is read. A null
        // data manager on the very first injection therefore stops the call before the cached
        // Activity is created.
        BaseActivity_MembersInjector.injectMPresenter(instance, new ImportantPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }


    /**
     * The login presenter receives the data manager ahead of the XMPP service. Swapping their
     * order here would not compile unless the constructor changed as well.
     */
    private UserLoginActivity injectUserLoginActivity(UserLoginActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new UserLoginPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * Every call constructs a new HomepagePresenter. Injecting the same activity twice assigns a
     * second presenter, which shares the cached Activity with the first.
     */
    private HomepageActivity injectHomepageActivity(HomepageActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new HomepagePresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The user info screen uses the data-manager shape. Unlike the tutorial screens in the same
     * user package, it receives no Gson.
     */
    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new UserInfoPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The settings presenter is built from the data manager, the XMPP service and the Activity.
     * The helper returns the activity only so that calls could be chained; the public overload
     * discards the return value.
     */
    private SetActivity injectSetActivity(SetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new SetPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The image reader presenter gets the same three dependencies as the account screens, not the
     * Gson-based set used by most device screens.
     */
    private ImageReaderActivity injectImageReaderActivity(ImageReaderActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new ImageReaderPresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * SelectScenePresenter is the one scene-related presenter that takes the data manager. The
     * scene management and scene set presenters receive only the XMPP service and the Activity.
     */
    private SelectSceneActivity injectSelectSceneActivity(SelectSceneActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new SelectScenePresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * AddDevicePresenter is the only constructor here with four arguments: the data manager, the
     * XMPP service, the Activity and Gson, with Gson last.
     */
    private AddDeviceActivity injectAddDeviceActivity(AddDeviceActivity instance) {
        // getGson() is checked after the Activity provider has already been read. On a first
        // injection, the cached Activity is created even if the Gson check then throws.
        BaseActivity_MembersInjector.injectMPresenter(instance, new AddDevicePresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * This is the two-argument shape, the XMPP service then the Activity. It is shared by the
     * scene set, monitor detail, alarm detail, device version info and many pump, light and
     * water-change screens.
     */
    private SceneManageActivity injectSceneManageActivity(SceneManageActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new SceneManagePresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The alarm detail presenter needs only the XMPP service and the Activity. A null service
     * aborts the injection with a NullPointerException before the presenter is constructed.
     */
    private AlarmDeatilAcitivity injectAlarmDeatilAcitivity(AlarmDeatilAcitivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new AlarmDeatilPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * Presenters that take Gson receive it third, after the Activity. The data manager, by
     * contrast, always comes first where it is used.
     */
    private SensorStateDetailActivity injectSensorStateDetailActivity(SensorStateDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new SensorStateDetailPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The scene set presenter is built without Gson or the data manager, unlike scene selection.
     */
    private SceneSetActivity injectSceneSetActivity(SceneSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new SceneSetPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The monitor detail presenter uses the two-argument shape. Reading the provider here returns
     * the same Activity that any earlier injection on this component received.
     */
    private MonitorDetailActivity injectMonitorDetailActivity(MonitorDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new MonitorDetailPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The device version info presenter receives the XMPP service and the Activity only.
     */
    private DeviceVerInfoActivity injectDeviceVerInfoActivity(DeviceVerInfoActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new DeviceVerInfoPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The channel parameter list presenter is built with the XMPP service, the Activity and Gson.
     * Each of the two AppComponent values is null-checked separately, so the exception message
     * alone does not say which one was null.
     */
    private ChannelParamListActivity injectChannelParamListActivity(ChannelParamListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new ChannelParamListPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The sensor channel settings presenter uses the same three arguments as the channel list
     * screen, in the same order.
     */
    private SensorChannelSetActivity injectSensorChannelSetActivity(SensorChannelSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new SensorChannelSetPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The sensor channel presenter receives Gson. Its sibling SensorSetPresenter does not.
     */
    private SensorChannelActivity injectSensorChannelActivity(SensorChannelActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new SensorChannelPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The sensor settings presenter takes only the XMPP service and the Activity.
     */
    private SensorSetActivity injectSensorSetActivity(SensorSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new SensorSetPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The group management presenter uses the two-argument shape; no Gson is requested from the
     * AppComponent for this screen.
     */
    private GroupManageActivity injectGroupManageActivity(GroupManageActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new GroupManagePresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * SelectParamsActivity is given a SelectParamPresenter built with the XMPP service, the
     * Activity and Gson.
     */
    private SelectParamsActivity injectSelectParamsActivity(SelectParamsActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new SelectParamPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The power unit presenter takes Gson third. A null Gson throws after the XMPP service and the
     * Activity have already been obtained.
     */
    private PowerUnitActivity injectPowerUnitActivity(PowerUnitActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new PowerUnitPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The multiple switch unit presenter is built with Gson, as is the switch mode settings
     * presenter in the same group.
     */
    private MultipleSwitchUnitActivity injectMultipleSwitchUnitActivity(MultipleSwitchUnitActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new MultipleSwitchUnitPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The rainforest settings presenter receives only the XMPP service and the Activity.
     */
    private RainforestSetActivity injectRainforestSetActivity(RainforestSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new RainforestSetPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The switch mode settings presenter takes the XMPP service, the Activity and Gson.
     */
    private SwitchModeSetActivity injectSwitchModeSetActivity(SwitchModeSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new SwitchModeSetPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The pH calibration presenter uses the two-argument shape, like the conductivity calibration
     * screen.
     */
    private PhCalibrationActivity injectPhCalibrationActivity(PhCalibrationActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new PhCalibrationPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The titration pump mode presenter is built without Gson, unlike the manual-mode presenter
     * that follows.
     */
    private TitrationPumpModeActivity injectTitrationPumpModeActivity(TitrationPumpModeActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new TitrationPumpModePresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The manual titration presenter gets Gson as its third argument.
     */
    private TitrationPumpManualActivity injectTitrationPumpManualActivity(TitrationPumpManualActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new TitrationPumpManualPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * Among the registration-flow screens, only the verification-code presenter takes the data
     * manager. The register presenter below receives just the XMPP service and the Activity.
     */
    private SendVerCodeActivity injectSendVerCodeActivity(SendVerCodeActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new SendVerCodePresenter(Preconditions.checkNotNull(this.appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The register presenter uses the two-argument shape. getDataManager() is not called for this
     * screen.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new RegisterPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The titration plan mode presenter is built with the XMPP service, the Activity and Gson.
     */
    private TitrationPlanModeActivity injectTitrationPlanModeActivity(TitrationPlanModeActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new TitrationPlanModePresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The anti-chemical presenter receives only the XMPP service and the Activity.
     */
    private AntiChemicalActivity injectAntiChemicalActivity(AntiChemicalActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new AntiChemicalPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The flow calibration presenter uses the two-argument shape. It is a separate class from the
     * Sp04 flow calibration presenter, and the two are wired independently.
     */
    private FlowCalibrationActivity injectFlowCalibrationActivity(FlowCalibrationActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new FlowCalibrationPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The temperature liquid presenter receives only the XMPP service and the Activity.
     */
    private TempLiquidActivity injectTempLiquidActivity(TempLiquidActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new TempLiquidPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The titration pump channel presenter takes Gson third, after the Activity.
     */
    private TitrationPumpChannelActivity injectTitrationPumpChannelActivity(TitrationPumpChannelActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new TitrationPumpChannelPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The titration plan list presenter uses the two-argument shape without Gson.
     */
    private TitrationPlanListActivity injectTitrationPlanListActivity(TitrationPlanListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new TitrationPlanListPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The water-change presenter is the one presenter in its group built with Gson. The settings
     * and timeout presenters below omit it.
     */
    private ChaneWaterActivity injectChaneWaterActivity(ChaneWaterActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new ChangeWaterPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The water-change settings presenter takes only the XMPP service and the Activity.
     */
    private ChangeWaterSetActivity injectChangeWaterSetActivity(ChangeWaterSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new ChangeWaterSetPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The water-change timeout presenter uses the same two arguments as the settings screen.
     */
    private ChangeWaterTimeoutActivity injectChangeWaterTimeoutActivity(ChangeWaterTimeoutActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new ChangeWaterTimeoutPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The titration pump list presenter receives the XMPP service, the Activity and Gson.
     */
    private TitrationPumpListActivity injectTitrationPumpListActivity(TitrationPumpListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new TitrationPumpListPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The liquid status settings presenter uses the two-argument shape.
     */
    private LiquidStatusSetActivity injectLiquidStatusSetActivity(LiquidStatusSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new LiquidStatusSetPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * In the light group, only this presenter takes Gson. The settings and search presenters below
     * are built from the XMPP service and the Activity alone.
     */
    private MaxspectLightActivity injectMaxspectLightActivity(MaxspectLightActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new MaxspectLightPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The light settings presenter receives only the XMPP service and the Activity.
     */
    private MaxSpectSetActivity injectMaxSpectSetActivity(MaxSpectSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new MaxSpectSetPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The light search presenter uses the two-argument shape.
     */
    private SearchLightActivity injectSearchLightActivity(SearchLightActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new SearchLightPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The titration demo presenter takes Gson. Its settings counterpart below does not.
     */
    private TitrationDemoActivity injectTitrationDemoActivity(TitrationDemoActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new TitrationDemoPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The titration demo settings presenter is built from the XMPP service and the Activity.
     */
    private TitrationDemoSetActivity injectTitrationDemoSetActivity(TitrationDemoSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new TitrationDemoSetPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The tutorial presenters take the XMPP service, the Activity and Gson, not the data manager
     * used by most other user-package screens.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new TutorialPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The video tutorial presenter uses the same three-argument shape as the tutorial screen.
     */
    private VideoTutorialActivity injectVideoTutorialActivity(VideoTutorialActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new VideoTutorialPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The instruction tutorial presenter also receives Gson third.
     */
    private InstructTutorialActivity injectInstructTutorialActivity(InstructTutorialActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new InstructTutorialPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The conductivity calibration presenter uses the two-argument shape.
     */
    private ConductCaliActivity injectConductCaliActivity(ConductCaliActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new ConductCaliPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The Sp04 pump presenter is built with Gson. It shares the component's single cached Activity
     * with every other presenter created here.
     */
    private Sp04PumpActivity injectSp04PumpActivity(Sp04PumpActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new Sp04PumpPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The Sp04 pump settings presenter takes only the XMPP service and the Activity.
     */
    private Sp04PumpSetActivity injectSp04PumpSetActivity(Sp04PumpSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new Sp04PumpSetPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The Sp04 pump channel presenter receives Gson as its third argument.
     */
    private Sp04PumpChannelActivity injectSp04PumpChannelActivity(Sp04PumpChannelActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new Sp04PumpChannelPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The Sp04 drain pump presenter uses the two-argument shape.
     */
    private Sp04DrainPumpActivity injectSp04DrainPumpActivity(Sp04DrainPumpActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new Sp04DrainPumpPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The Sp04 flow calibration presenter is built without Gson.
     */
    private Sp04FlowCalibrateActivity injectSp04FlowCalibrateActivity(Sp04FlowCalibrateActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new Sp04FlowCalibratePresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * The Sp04 tube settings presenter takes the XMPP service, the Activity and Gson.
     */
    private Sp04PumpTubeSetActivity injectSp04PumpTubeSetActivity(Sp04PumpTubeSetActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new Sp04PumpTubeSetPresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get(), Preconditions.checkNotNull(this.appComponent.getGson(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    /**
     * The Sp04 copy volume presenter uses the two-argument shape; it is the last helper in the
     * component.
     */
    private Sp04CopyVolumeActivity injectSp04CopyVolumeActivity(Sp04CopyVolumeActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, new Sp04CopyVolumePresenter(Preconditions.checkNotNull(this.appComponent.getXMPPService(), "Cannot return null from a non-@Nullable component method"), this.provideActivityProvider.get()));
        return instance;
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once and returns this builder
     * for chaining, and build() confirms that neither setter was skipped.
     */
    public static final class Builder {
        /**
         * Source of the Activity that all presenters share. It stays null until
         * activityModule(...) is called.
         */
        private ActivityModule activityModule;
        /**
         * Parent component whose getters the helpers read. It stays null until appComponent(...)
         * is called.
         */
        private AppComponent appComponent;


        /**
         * Private, so a builder is obtained only through DaggerActivityComponent.builder().
         */
        private Builder() {
        }


        /**
         * The module is checked first. If neither input was set, the exception names
         * ActivityModule, and a second build() after setting only the module then names
         * AppComponent.
         */
        public ActivityComponent build() {
            if (this.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                // Reached only when the module is present but the parent component is missing.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                // Both inputs are non-null here. The new component copies the references, so later
                // setter calls on this builder do not affect a component already built.
                return new DaggerActivityComponent(this);
            }
        }

        /**
         * Calling this again replaces the stored module, and the last value wins. A null argument
         * throws a NullPointerException before the assignment, so any previously set module is
         * kept.
         */
        public DaggerActivityComponent.Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Stores the parent component that every helper queries. Like the module setter, it keeps
         * the earlier value if passed null, because the exception is thrown before the assignment.
         */
        public DaggerActivityComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
