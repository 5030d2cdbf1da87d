/*
 * ButterKnife view binding for the fragment. The constructor finds the five annotated views in the
 * inflated layout and stores them in the fragment's fields, and unbind sets them back to null.
 * Clearing sexTxt matters beyond cleanup, because the fragment's setData checks that field to
 * decide whether to update the views at once.
 */
package com.sysato.labapp.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.sysato.labapp.R;

public class HomePageAdoutFragment_ViewBinding implements Unbinder {
  private HomePageAdoutFragment target;

  @UiThread
  public HomePageAdoutFragment_ViewBinding(HomePageAdoutFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error message.
    target.accountTxt = Utils.findRequiredViewAsType(source, R.id.account_txt, "field 'accountTxt'", TextView.class);
    target.sexTxt = Utils.findRequiredViewAsType(source, R.id.sex_txt, "field 'sexTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.area_txt, "field 'areaTxt'", TextView.class);
    target.profileTxt = Utils.findRequiredViewAsType(source, R.id.personal_profile_txt, "field 'profileTxt'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagContainerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAdoutFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views and makes sexTxt null again, so later setData calls
    // only cache their values.
    target.accountTxt = null;
    target.sexTxt = null;
    target.areaTxt = null;
    target.profileTxt = null;
    target.tagLayout = null;
  }
}
