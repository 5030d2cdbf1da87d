/*
 * Dagger component for fragments: bindings marked @FragmentScope live once per instance of it,
 * other bindings come from FragmentModule and from what AppComponent exposes, and each inject
 * overload fills the @Inject members of one fragment class.
 */
package com.sysato.labapp.di.component;

import android.app.Activity;

import com.sysato.labapp.di.module.FragmentModule;
import com.sysato.labapp.di.scope.FragmentScope;
import com.sysato.labapp.ui.equipment.fragment.AlarmHardWareFragment;
import com.sysato.labapp.ui.equipment.fragment.AlarmSensorFragment;
import com.sysato.labapp.ui.equipment.multipleswitch.fragment.CommonSwitchFragment;
import com.sysato.labapp.ui.equipment.multipleswitch.fragment.DCSwitchFragment;
import com.sysato.labapp.ui.equipment.titrationpump.fragment.TitrationLiquidFragment;
import com.sysato.labapp.ui.equipment.titrationpump.fragment.TitrationTempFragment;
import com.sysato.labapp.ui.mian.fragment.HomeFragment;
import com.sysato.labapp.ui.mian.fragment.MyFragment;
import com.sysato.labapp.ui.user.fragment.HomePageAdoutFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Provision method, so an Activity binding must be resolvable from FragmentModule or
     * AppComponent.
     */
    Activity getActivity();

    /**
     * Members injection goes by the declared parameter type, so a new fragment class needs its own
     * overload here.
     */
    void inject(HomeFragment fragment);

    void inject(MyFragment fragment);

    void inject(TitrationLiquidFragment fragment);

    void inject(TitrationTempFragment fragment);

    void inject(DCSwitchFragment fragment);

    void inject(CommonSwitchFragment fragment);

    void inject(HomePageAdoutFragment fragment);

    void inject(AlarmHardWareFragment fragment);

    void inject(AlarmSensorFragment fragment);

}
