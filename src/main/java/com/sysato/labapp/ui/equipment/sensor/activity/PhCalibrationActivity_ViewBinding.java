/*
 * Connects the three calibration buttons of the activity to its fields and routes their clicks to
 * the activity's Click method. The constructor keeps each button in its own view field so that
 * unbind can later remove the listeners it set. All three listeners pass the clicked view along,
 * so Click can tell the buttons apart by id.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class PhCalibrationActivity_ViewBinding implements Unbinder {
  private PhCalibrationActivity target;

  /**
   * Held only so unbind can detach the click listener from this exact view; the field names are
   * used as they stand.
   */
  private View view2131755230;

  private View view2131755463;

  private View view2131755529;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched for the
   * ids.
   */
  @UiThread
  public PhCalibrationActivity_ViewBinding(PhCalibrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhCalibrationActivity_ViewBinding(final PhCalibrationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks it really is a TextView
    // before storing it.
    view = Utils.findRequiredView(source, R.id.first_calibration_btn, "field 'btnCalibration1' and method 'Click'");
    target.btnCalibration1 = Utils.castView(view, R.id.first_calibration_btn, "field 'btnCalibration1'", TextView.class);
    view2131755230 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap calls Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_calibration_btn, "field 'btnCalibration2' and method 'Click'");
    target.btnCalibration2 = Utils.castView(view, R.id.second_calibration_btn, "field 'btnCalibration2'", TextView.class);
    view2131755463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_calibration_btn, "field 'btnStopCalibrantion' and method 'Click'");
    target.btnStopCalibrantion = Utils.castView(view, R.id.stop_calibration_btn, "field 'btnStopCalibrantion'", TextView.class);
    view2131755529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  /**
   * Clears target first so a second call throws, then nulls the three fields; each listener is set
   * to null before its view reference is dropped, so the buttons no longer hold a link to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhCalibrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCalibration1 = null;
    target.btnCalibration2 = null;
    target.btnStopCalibrantion = null;

    view2131755230.setOnClickListener(null);
    view2131755230 = null;
    view2131755463.setOnClickListener(null);
    view2131755463 = null;
    view2131755529.setOnClickListener(null);
    view2131755529 = null;
  }
}
