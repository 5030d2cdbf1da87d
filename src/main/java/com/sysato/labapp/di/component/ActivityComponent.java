/*
 * Declares an activity-scoped Dagger component that fills the injectable members of each listed
 * screen. It draws app-wide objects through its dependency on AppComponent, so only what
 * AppComponent exposes through its getters can reach these screens: MyApplication, Gson,
 * DataManager, XMPPService, Handler and RealmHelper. Everything else must come from ActivityModule
 * or from injectable constructors. Injection happens only when code passes a screen to its
 * matching inject overload. A binding that cannot be satisfied stops the build instead of failing
 * at run time.
 */
package com.sysato.labapp.di.component;

import android.app.Activity;

import com.sysato.labapp.di.module.ActivityModule;
import com.sysato.labapp.di.scope.ActivityScope;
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

import dagger.Component;

/**
 * The scope ties scoped bindings to one component instance, so objects marked with it are shared
 * by every screen injected through that instance. Dagger requires it to differ from AppComponent's
 * Singleton scope.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Provision method exposing the Activity binding. AppComponent exposes no Activity, so this
     * binding has to come from ActivityModule.
     */
    Activity getActivity();

    // activity

    void inject(DeviceVerInfoActivity activity);

    /**
     * Dagger picks the overload by the argument's static type. Passing a subclass through a
     * parent's overload sets only the fields declared on the parent and its supertypes.
     */
    void inject(RainforestSetActivity activity);

    void inject(AlarmActivity activity);

    void inject(AlarmDeatilAcitivity activity);

    /**
     * Each overload needs its own screen type, because a second method with the same parameter
     * type is a duplicate signature and will not compile. Adding a screen means one new import and
     * one new overload.
     */
    void inject(ChaneWaterActivity activity);

    void inject(ChangeWaterSetActivity activity);

    void inject(ChangeWaterTimeoutActivity activity);

    void inject(MaxSpectSetActivity activity);

    void inject(MaxspectLightActivity activity);

    void inject(SearchLightActivity activity);

    void inject(AddDeviceActivity activity);

    /**
     * Unscoped dependencies are created fresh on every inject call, so injecting the same screen
     * twice gives it new instances instead of reusing the first ones.
     */
    void inject(MonitorDetailActivity activity);

    void inject(SceneManageActivity activity);

    void inject(SceneSetActivity activity);

    void inject(SelectSceneActivity selectSceneActivity);

    void inject(MultipleSwitchUnitActivity activity);

    void inject(SwitchModeSetActivity activity);

    void inject(PowerUnitActivity activity);

    /**
     * Dagger writes injected fields directly, so any field a screen marks for injection must not
     * be private, or the build fails.
     */
    void inject(ChannelParamListActivity activity);

    void inject(ConductCaliActivity activity);

    void inject(GroupManageActivity activity);

    void inject(PhCalibrationActivity activity);

    void inject(SelectParamsActivity activity);

    void inject(SensorChannelActivity activity);

    void inject(SensorChannelSetActivity activity);

    void inject(SensorSetActivity activity);

    void inject(SensorStateDetailActivity activity);

    /**
     * A screen's injected fields stay unset until its inject call returns, so code that reads them
     * must run after that call.
     */
    void inject(Sp04CopyVolumeActivity activity);

    void inject(Sp04DrainPumpActivity activity);

    void inject(Sp04FlowCalibrateActivity activity);

    void inject(Sp04PumpActivity activity);

    void inject(Sp04PumpChannelActivity activity);

    void inject(Sp04PumpSetActivity activity);

    void inject(Sp04PumpTubeSetActivity activity);

    /**
     * If a required type has no binding in ActivityModule, no getter on AppComponent and no
     * injectable constructor, the whole component fails to build, which affects every screen
     * listed here.
     */
    void inject(AntiChemicalActivity activity);

    void inject(FlowCalibrationActivity activity);

    void inject(LiquidStatusSetActivity activity);

    void inject(TempLiquidActivity activity);

    void inject(TitrationDemoActivity activity);

    void inject(TitrationDemoSetActivity activity);

    void inject(TitrationPlanListActivity activity);

    void inject(TitrationPlanModeActivity activity);

    void inject(TitrationPumpChannelActivity activity);

    void inject(TitrationPumpListActivity activity);

    void inject(TitrationPumpManualActivity activity);

    void inject(TitrationPumpModeActivity activity);

    void inject(ImportantActivity importantActivity);

    void inject(WelcomeActivity  activity);
    void inject(SetActivity activity);
    /**
     * A screen with no overload here, either for its own type or for a supertype, cannot receive
     * its fields from this component at all.
     */
    void inject(HomepageActivity  activity);
    void inject(InstructTutorialActivity  activity);
    void inject(RegisterActivity  activity);
    void inject(SendVerCodeActivity  activity);
    void inject(TutorialActivity  activity);
    void inject(UserInfoActivity  activity);
    void inject(UserLoginActivity  activity);
    void inject(VideoTutorialActivity  activity);

    /**
     * A screen receives whatever instance AppComponent's getter returns. If that binding is
     * scoped, every screen shares the same object.
     */
    void inject(ImageReaderActivity activity);


}
