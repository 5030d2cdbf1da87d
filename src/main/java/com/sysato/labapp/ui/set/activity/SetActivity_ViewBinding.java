/*
 * Binds a SetActivity's settings screen. Two ToggleButtons and two TextViews are stored as plain
 * fields, while six rows get debouncing listeners that all forward to the activity's
 * onClick(View), and five of those rows are also stored in fields. The views that carry listeners
 * are kept here too, so unbind can strip them after the activity's fields are nulled. A missing id
 * or a wrong view type throws during binding, and a second unbind throws IllegalStateException.
 */
package com.sysato.labapp.ui.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats a null here as a repeated call and
   * rejects it.
   */
  private SetActivity target;

  /**
   * These six hold the views that have listeners, in binding order, and are unbind's only handles
   * for removing those listeners.
   */
  private View view2131755134;

  private View view2131755149;

  private View view2131755602;

  private View view2131755415;

  private View view2131755547;

  private View view2131755601;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Delegates with the window's decor view as root, so lookups cover the whole window; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The toggles get no listener in this binding; it only stores them.
    target.improveProgramBtn = Utils.findRequiredViewAsType(source, R.id.improvement_program_switchstate, "field 'improveProgramBtn'", ToggleButton.class);
    target.mobiletrafficTgb = Utils.findRequiredViewAsType(source, R.id.mobile_traffic_switch, "field 'mobiletrafficTgb'", ToggleButton.class);
    // The description names both the field and onClick, so an error for a missing id says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.changePasswordLayout, "field 'changePasswordLayout' and method 'onClick'");
    target.changePasswordLayout = Utils.castView(view, R.id.changePasswordLayout, "field 'changePasswordLayout'", LinearLayout.class);
    view2131755134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_data_layout, "field 'clearDataLayout' and method 'onClick'");
    target.clearDataLayout = Utils.castView(view, R.id.clear_data_layout, "field 'clearDataLayout'", LinearLayout.class);
    view2131755149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_data_layout, "field 'uploadDataLayout' and method 'onClick'");
    target.uploadDataLayout = Utils.castView(view, R.id.upload_data_layout, "field 'uploadDataLayout'", LinearLayout.class);
    view2131755602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_test_layout, "field 'pushTestLayout' and method 'onClick'");
    target.pushTestLayout = Utils.castView(view, R.id.push_test_layout, "field 'pushTestLayout'", LinearLayout.class);
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'versionTxt'", TextView.class);
    // The field is btnLogout although the id is switch_user_txt; binding goes by the id, so
    // renaming either side means changing this line.
    view = Utils.findRequiredView(source, R.id.switch_user_txt, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.switch_user_txt, "field 'btnLogout'", TextView.class);
    view2131755547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cacheTxt = Utils.findRequiredViewAsType(source, R.id.cache_txt, "field 'cacheTxt'", TextView.class);
    // Bound for its click only: there is no activity field for this row, so view2131755601 is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.upgrade_and_reconnect_layout, "method 'onClick'");
    view2131755601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a call that throws partway still leaves this object
    // marked as unbound.
    this.target = null;

    target.improveProgramBtn = null;
    target.mobiletrafficTgb = null;
    target.changePasswordLayout = null;
    target.clearDataLayout = null;
    target.uploadDataLayout = null;
    target.pushTestLayout = null;
    target.versionTxt = null;
    target.btnLogout = null;
    target.cacheTxt = null;

    // Each kept view's listener is removed because it captures target and would otherwise keep the
    // activity reachable from the views.
    view2131755134.setOnClickListener(null);
    view2131755134 = null;
    view2131755149.setOnClickListener(null);
    view2131755149 = null;
    view2131755602.setOnClickListener(null);
    view2131755602 = null;
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755547.setOnClickListener(null);
    view2131755547 = null;
    view2131755601.setOnClickListener(null);
    view2131755601 = null;
  }
}
