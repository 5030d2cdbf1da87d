/*
 * Module that provides, under fragment scope, the activity hosting the fragment it was built with;
 * while that fragment is detached, getActivity gives null.
 */
package com.sysato.labapp.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.sysato.labapp.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
