/*
 * Connects the views of the alarm detail layout to the matching fields of AlarmDeatilAcitivity and
 * later releases them. The constructor looks up each view by resource id under a source view and
 * writes it straight into the activity's fields, so the layout must already be inflated when it
 * runs. unbind reverses this by nulling every field the constructor set, and may be called only
 * once per binding.
 */
package com.sysato.labapp.ui.equipment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class AlarmDeatilAcitivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AlarmDeatilAcitivity target;

  @UiThread
  public AlarmDeatilAcitivity_ViewBinding(AlarmDeatilAcitivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmDeatilAcitivity_ViewBinding(AlarmDeatilAcitivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.nicknameLL = Utils.findRequiredViewAsType(source, R.id.nickname_ll, "field 'nicknameLL'", LinearLayout.class);
    target.nicknameShow = Utils.findRequiredViewAsType(source, R.id.nickname_show, "field 'nicknameShow'", TextView.class);
    // The divider lines are kept as plain View, so no cast is applied to them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.serialNumLayout = Utils.findRequiredViewAsType(source, R.id.serial_number_layouy, "field 'serialNumLayout'", LinearLayout.class);
    target.serialNumShow = Utils.findRequiredViewAsType(source, R.id.serial_number_show, "field 'serialNumShow'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.currentStateLL = Utils.findRequiredViewAsType(source, R.id.current_state_ll, "field 'currentStateLL'", LinearLayout.class);
    target.currentState = Utils.findRequiredViewAsType(source, R.id.current_state, "field 'currentState'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.temperatureLayout = Utils.findRequiredViewAsType(source, R.id.temperature_layout, "field 'temperatureLayout'", LinearLayout.class);
    target.low = Utils.findRequiredViewAsType(source, R.id.low, "field 'low'", TextView.class);
    target.max = Utils.findRequiredViewAsType(source, R.id.max, "field 'max'", TextView.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", TextView.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.timeLL = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLL'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDeatilAcitivity target = this.target;
    // Clearing target before the fields makes a repeat call fail here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object lives on.
    target.nicknameLL = null;
    target.nicknameShow = null;
    target.line1 = null;
    target.serialNumLayout = null;
    target.serialNumShow = null;
    target.line2 = null;
    target.currentStateLL = null;
    target.currentState = null;
    target.line3 = null;
    target.temperatureLayout = null;
    target.low = null;
    target.max = null;
    target.live = null;
    target.line4 = null;
    target.timeLL = null;
    target.txtTime = null;
    target.line5 = null;
    target.txtName = null;
  }
}
