/*
 * Connects the timeout screen's four row layouts and four value labels to the activity's fields
 * and sends clicks on the rows to its Click method, and unbind reverses this. Each row is looked
 * up once and used for both its field and its listener, and a copy is kept here so unbind can
 * detach the listener. Labels are bound only as fields. unbind may be called once, because target
 * is cleared first and a second call throws.
 */
package com.sysato.labapp.ui.equipment.changewater.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class ChangeWaterTimeoutActivity_ViewBinding implements Unbinder {
  private ChangeWaterTimeoutActivity target;

  private View saltDelayLayoutView;
  private View freshDelayLayoutView;
  private View saltTimeoutLayoutView;
  private View freshTimeoutLayoutView;

  @UiThread
  public ChangeWaterTimeoutActivity_ViewBinding(ChangeWaterTimeoutActivity target) {
    // Uses the window's decor view, so the ids must be found anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeWaterTimeoutActivity_ViewBinding(final ChangeWaterTimeoutActivity target,
      View source) {
    this.target = target;

    View view;
    // A required id that is absent, or a view of another type, makes this constructor throw, so
    // these ids must stay in step with the activity's layout.
    view = Utils.findRequiredView(source, R.id.salt_delay_layout, "field 'saltDelayLayout' and method 'Click'");
    target.saltDelayLayout = Utils.castView(view, R.id.salt_delay_layout, "field 'saltDelayLayout'", LinearLayout.class);
    saltDelayLayoutView = view;
    // The debounced listener drops a tap that arrives right after another, so one quick double tap
    // opens one dialog in Click rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.delayAddSaltTxt = Utils.findRequiredViewAsType(source, R.id.delay_add_salt, "field 'delayAddSaltTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fresh_delay_layout, "field 'freshDelayLayout' and method 'Click'");
    target.freshDelayLayout = Utils.castView(view, R.id.fresh_delay_layout, "field 'freshDelayLayout'", LinearLayout.class);
    freshDelayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.delayAddFreshTxt = Utils.findRequiredViewAsType(source, R.id.delay_add_fresh, "field 'delayAddFreshTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.salt_timeout_layout, "field 'saltTimeoutLayout' and method 'Click'");
    target.saltTimeoutLayout = Utils.castView(view, R.id.salt_timeout_layout, "field 'saltTimeoutLayout'", LinearLayout.class);
    saltTimeoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The salt timeout field is bound to the timeout_add_sea id, the same id the activity's
    // BindView uses.
    target.timeoutAddSaltTxt = Utils.findRequiredViewAsType(source, R.id.timeout_add_sea, "field 'timeoutAddSaltTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fresh_timeout_layout, "field 'freshTimeoutLayout' and method 'Click'");
    target.freshTimeoutLayout = Utils.castView(view, R.id.fresh_timeout_layout, "field 'freshTimeoutLayout'", LinearLayout.class);
    freshTimeoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.timeoutAddFreshTxt = Utils.findRequiredViewAsType(source, R.id.timeout_add_fresh, "field 'timeoutAddFreshTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeWaterTimeoutActivity target = this.target;
    // A second call would otherwise null fields of an activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saltDelayLayout = null;
    target.delayAddSaltTxt = null;
    target.freshDelayLayout = null;
    target.delayAddFreshTxt = null;
    target.saltTimeoutLayout = null;
    target.timeoutAddSaltTxt = null;
    target.freshTimeoutLayout = null;
    target.timeoutAddFreshTxt = null;

    // The target's layout fields are already null at this point, so listeners are removed through
    // the copies held in this class.
    saltDelayLayoutView.setOnClickListener(null);
    saltDelayLayoutView = null;
    freshDelayLayoutView.setOnClickListener(null);
    freshDelayLayoutView = null;
    saltTimeoutLayoutView.setOnClickListener(null);
    saltTimeoutLayoutView = null;
    freshTimeoutLayoutView.setOnClickListener(null);
    freshTimeoutLayoutView = null;
  }
}
