/*
 * Fragment base that inflates the layout from getLayoutId, binds views and lets the subclass
 * inject its presenter. It then attaches the presenter to the view and runs initEventAndData once
 * per view lifetime, at the first moment the fragment is visible. onDestroyView undoes this: it
 * detaches the presenter, which disposes its subscriptions, and unbinds the views. Progress-dialog
 * calls are forwarded to the host activity and do nothing, or return null, when the host is not a
 * BaseActivity.
 */
package com.sysato.labapp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.di.component.DaggerFragmentComponent;
import com.sysato.labapp.di.component.FragmentComponent;
import com.sysato.labapp.di.module.FragmentModule;
import com.sysato.labapp.widget.CustomerLoading;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base for fragments with an injected presenter, the fragment counterpart of BaseActivity. The
 * loading dialog belongs to the host activity, which must be a BaseActivity for it to show.
 */
public abstract class BaseFragment<T extends BasePresenter> extends SupportFragment implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * Taken from getActivity in onAttach, so it is null before the fragment is attached.
     */
    protected Activity mContext;

    protected View mView;

    private Unbinder mUnBinder;

    /**
     * True once initEventAndData has run for the current view.
     */
    private boolean inited;

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData();

    /**
     * Builds a new component on every call, parented by the app-wide component; subclasses use it
     * from initInject.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initInject and initEventAndData so both can use the bound fields.
        mUnBinder = ButterKnife.bind(this, view);
        initInject();
        // Attaching before lazyInit lets initEventAndData call presenter methods that report back
        // to the view; mPresenter stays null when initInject injects nothing.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (!isHidden()) {
            lazyInit();
        }
    }

    /**
     * As Fragmentation's onLazyInitView: a fragment added hidden (a tab not shown yet) sets up its
     * data the first time it is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The mView check keeps a show that arrives before onCreateView from running
        // initEventAndData with no views.
        if (!hidden && mView != null) {
            lazyInit();
        }
    }

    private void lazyInit() {
        if (!inited) {
            inited = true;
            initEventAndData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag lets a view rebuilt from the back stack run initEventAndData again.
        inited = false;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    public CustomerLoading showProgressDialog(Activity activity, int id) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).showProgressDialog(activity, id);
        }
        return null;
    }

    public void dismissProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgressDialog();
        }
    }

    public void dismissDelayDialog(int time) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDelayDialog(time);
        }
    }
}
