/*
 * Binds SensorChannelSetActivity's annotated fields to views of its layout and sends clicks on
 * five of those views to its Click method. The constructor looks each view up by id; Utils throws
 * when a required view is missing or has the wrong type, so a layout change that drops an id fails
 * at binding time. Each clickable view is kept in a field so unbind can remove its listener later.
 * unbind may run only once; it clears the activity's view fields and the stored listeners.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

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

public class SensorChannelSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind to mark the bindings as cleared.
   */
  private SensorChannelSetActivity target;

  /**
   * Stores the view behind btn_add so unbind can detach its click listener; the four fields below
   * do the same for the other clickable views.
   */
  private View view2131755018;

  private View view2131756079;

  private View view2131756082;

  private View view2131756086;

  private View view2131756089;

  /**
   * Uses the window's decor view as root, so the lookups search the whole activity hierarchy.
   */
  @UiThread
  public SensorChannelSetActivity_ViewBinding(SensorChannelSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensorChannelSetActivity_ViewBinding(final SensorChannelSetActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'phCalibration' and method 'Click'");
    target.phCalibration = Utils.castView(view, R.id.btn_add, "field 'phCalibration'", TextView.class);
    view2131755018 = view;
    // The debouncing listener drops rapid repeat clicks before they reach Click, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sensor_nick_layout, "field 'sensorNickLayout' and method 'Click'");
    target.sensorNickLayout = Utils.castView(view, R.id.sensor_nick_layout, "field 'sensorNickLayout'", LinearLayout.class);
    view2131756079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.nickTxt = Utils.findRequiredViewAsType(source, R.id.remark_info_txt, "field 'nickTxt'", TextView.class);
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toogleBtn, "field 'toggleBtn'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.max_value_layout, "field 'maxValueLayout' and method 'Click'");
    target.maxValueLayout = Utils.castView(view, R.id.max_value_layout, "field 'maxValueLayout'", LinearLayout.class);
    view2131756082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.maxValueTxt = Utils.findRequiredViewAsType(source, R.id.max_value, "field 'maxValueTxt'", TextView.class);
    target.maxValueName = Utils.findRequiredViewAsType(source, R.id.max_value_name, "field 'maxValueName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.min_value_layout, "field 'minValueLayout' and method 'Click'");
    target.minValueLayout = Utils.castView(view, R.id.min_value_layout, "field 'minValueLayout'", LinearLayout.class);
    view2131756086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.minValueTxt = Utils.findRequiredViewAsType(source, R.id.min_value, "field 'minValueTxt'", TextView.class);
    target.minValueName = Utils.findRequiredViewAsType(source, R.id.min_value_name, "field 'minValueName'", TextView.class);
    // The divider lines are kept as plain Views, so no cast is needed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.ph_sensor_set_buttom_layout, "field 'phsetButtomLayout' and method 'Click'");
    target.phsetButtomLayout = Utils.castView(view, R.id.ph_sensor_set_buttom_layout, "field 'phsetButtomLayout'", LinearLayout.class);
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.constantValueTxt = Utils.findRequiredViewAsType(source, R.id.electrode_constant_value, "field 'constantValueTxt'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SensorChannelSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views from the activity after unbinding.
    target.phCalibration = null;
    target.sensorNickLayout = null;
    target.nickTxt = null;
    target.toggleBtn = null;
    target.maxValueLayout = null;
    target.maxValueTxt = null;
    target.maxValueName = null;
    target.minValueLayout = null;
    target.minValueTxt = null;
    target.minValueName = null;
    target.line1 = null;
    target.line2 = null;
    target.phsetButtomLayout = null;
    target.constantValueTxt = null;

    // Removing each listener stops the views from calling Click on an activity that is no longer
    // bound.
    view2131755018.setOnClickListener(null);
    view2131755018 = null;
    view2131756079.setOnClickListener(null);
    view2131756079 = null;
    view2131756082.setOnClickListener(null);
    view2131756082 = null;
    view2131756086.setOnClickListener(null);
    view2131756086 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
