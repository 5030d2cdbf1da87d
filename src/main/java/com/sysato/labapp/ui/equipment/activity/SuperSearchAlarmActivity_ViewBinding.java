/*
 * Wires SuperSearchAlarmActivity's layout to its fields and routes clicks on four views to its
 * Click method. The constructor finds each view under the source view, casts it into the activity
 * field, keeps a private reference to each clickable one and installs a listener that forwards the
 * clicked view, so Click can switch on its id. unbind clears the activity fields, then detaches
 * and drops each listener, and can run only once.
 */
package com.sysato.labapp.ui.equipment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class SuperSearchAlarmActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which makes a second unbind call throw.
   */
  private SuperSearchAlarmActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View view2131756172;

  private View view2131756664;

  private View view2131755018;

  private View view2131756539;

  @UiThread
  public SuperSearchAlarmActivity_ViewBinding(SuperSearchAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperSearchAlarmActivity_ViewBinding(final SuperSearchAlarmActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the same view object can receive both the field and
    // the listener; either step throws if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startLayout' and method 'Click'");
    target.startLayout = Utils.castView(view, R.id.start_time_layout, "field 'startLayout'", LinearLayout.class);
    view2131756172 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely; the
    // view is passed on so Click sees which id was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endLayout' and method 'Click'");
    target.endLayout = Utils.castView(view, R.id.end_time_layout, "field 'endLayout'", LinearLayout.class);
    view2131756664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnReset' and method 'Click'");
    target.btnReset = Utils.castView(view, R.id.btn_add, "field 'btnReset'", TextView.class);
    view2131755018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // These two text views get no listener, so no private reference is kept for them.
    target.startTimeTxt = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTimeTxt'", TextView.class);
    target.endTimeTxt = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'Click'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    view2131756539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperSearchAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startLayout = null;
    target.endLayout = null;
    target.btnReset = null;
    target.startTimeTxt = null;
    target.endTimeTxt = null;
    target.btnSure = null;

    // Detaching the listeners releases them, since each anonymous listener holds the activity as
    // target.
    view2131756172.setOnClickListener(null);
    view2131756172 = null;
    view2131756664.setOnClickListener(null);
    view2131756664 = null;
    view2131755018.setOnClickListener(null);
    view2131755018 = null;
    view2131756539.setOnClickListener(null);
    view2131756539 = null;
  }
}
