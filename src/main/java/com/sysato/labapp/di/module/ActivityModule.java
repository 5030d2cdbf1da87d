/*
 * Module that hands the activity it was built with to an activity-scoped component, once per
 * component.
 */
package com.sysato.labapp.di.module;

import android.app.Activity;

import com.sysato.labapp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
