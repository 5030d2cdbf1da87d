/*
 * Binds ConductCaliActivity's view fields to views looked up by id in a source view. It routes
 * clicks from the standard solution row, the start button and the stop button to the activity's
 * single Click method. The one-argument constructor uses the window's decor view as the source.
 * unbind clears every field and detaches the three listeners, and a second call throws
 * IllegalStateException.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class ConductCaliActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ConductCaliActivity target;

  /**
   * Kept so unbind can detach its click listener; this holds the standard solution row.
   */
  private View view2131756335;

  /**
   * Holds the start button, kept for listener removal in unbind.
   */
  private View view2131756338;

  /**
   * Holds the stop button, kept for listener removal in unbind.
   */
  private View view2131756339;

  @UiThread
  public ConductCaliActivity_ViewBinding(ConductCaliActivity target) {
    // The required lookups throw when an id is missing from the source, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConductCaliActivity_ViewBinding(final ConductCaliActivity target, View source) {
    this.target = target;

    View view;
    target.flowImg = Utils.findRequiredViewAsType(source, R.id.flow_img, "field 'flowImg'", ImageView.class);
    target.stepTxt1 = Utils.findRequiredViewAsType(source, R.id.step_txt1, "field 'stepTxt1'", TextView.class);
    target.stepTxt2 = Utils.findRequiredViewAsType(source, R.id.step_txt2, "field 'stepTxt2'", TextView.class);
    target.stepTxt3 = Utils.findRequiredViewAsType(source, R.id.step_txt3, "field 'stepTxt3'", TextView.class);
    target.stepRemarkTxt = Utils.findRequiredViewAsType(source, R.id.step_remark_txt, "field 'stepRemarkTxt'", TextView.class);
    target.conductValueTxt = Utils.findRequiredViewAsType(source, R.id.conduct_value_txt, "field 'conductValueTxt'", TextView.class);
    target.conducterrorTxt = Utils.findRequiredViewAsType(source, R.id.conduct_error_txt, "field 'conducterrorTxt'", TextView.class);
    target.sensorImg = Utils.findRequiredViewAsType(source, R.id.sensor_img, "field 'sensorImg'", ImageView.class);
    target.sensorName = Utils.findRequiredViewAsType(source, R.id.sensor_name, "field 'sensorName'", TextView.class);
    target.phLayout = Utils.findRequiredViewAsType(source, R.id.ph_layout, "field 'phLayout'", LinearLayout.class);
    target.phValueTxt = Utils.findRequiredViewAsType(source, R.id.ph_value_txt, "field 'phValueTxt'", TextView.class);
    target.phErrorTxt = Utils.findRequiredViewAsType(source, R.id.ph_error_txt, "field 'phErrorTxt'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view2'");
    // A view that is both a field and a click target is found once, cast to the field type, stored
    // for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.standard_solution_value_layout, "field 'standardSoluValueLayout' and method 'Click'");
    target.standardSoluValueLayout = Utils.castView(view, R.id.standard_solution_value_layout, "field 'standardSoluValueLayout'", LinearLayout.class);
    view2131756335 = view;
    // The debouncing listener ignores clicks that follow a handled click until it is re-enabled,
    // so a quick double tap calls Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Click switches on the view id, so passing the clicked view lets one method serve all
        // three targets.
        target.Click(p0);
      }
    });
    target.standardSoluValueTxt = Utils.findRequiredViewAsType(source, R.id.standard_solution_value_txt, "field 'standardSoluValueTxt'", TextView.class);
    target.tempValueTxt = Utils.findRequiredViewAsType(source, R.id.temp_value_txt, "field 'tempValueTxt'", TextView.class);
    target.temperrorTxt = Utils.findRequiredViewAsType(source, R.id.temp_error_txt, "field 'temperrorTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_cali_btn, "field 'btnCali' and method 'Click'");
    target.btnCali = Utils.castView(view, R.id.start_cali_btn, "field 'btnCali'", TextView.class);
    view2131756338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_cali_btn, "field 'stopCali' and method 'Click'");
    target.stopCali = Utils.castView(view, R.id.stop_cali_btn, "field 'stopCali'", TextView.class);
    view2131756339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.conductUnitTxt = Utils.findRequiredViewAsType(source, R.id.conduct_unit, "field 'conductUnitTxt'", TextView.class);
    target.tempUnitTxt = Utils.findRequiredViewAsType(source, R.id.temp_unit, "field 'tempUnitTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConductCaliActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call reaches the guard above.
    this.target = null;

    target.flowImg = null;
    target.stepTxt1 = null;
    target.stepTxt2 = null;
    target.stepTxt3 = null;
    target.stepRemarkTxt = null;
    target.conductValueTxt = null;
    target.conducterrorTxt = null;
    target.sensorImg = null;
    target.sensorName = null;
    target.phLayout = null;
    target.phValueTxt = null;
    target.phErrorTxt = null;
    target.view1 = null;
    target.view2 = null;
    target.standardSoluValueLayout = null;
    target.standardSoluValueTxt = null;
    target.tempValueTxt = null;
    target.temperrorTxt = null;
    target.btnCali = null;
    target.stopCali = null;
    target.conductUnitTxt = null;
    target.tempUnitTxt = null;

    // Removing the listeners drops the references from these views back to the activity held by
    // the anonymous listeners.
    view2131756335.setOnClickListener(null);
    view2131756335 = null;
    view2131756338.setOnClickListener(null);
    view2131756338 = null;
    view2131756339.setOnClickListener(null);
    view2131756339 = null;
  }
}
