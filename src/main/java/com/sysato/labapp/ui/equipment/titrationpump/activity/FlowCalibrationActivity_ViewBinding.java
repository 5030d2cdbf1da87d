package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

/**
 * Connects FlowCalibrationActivity's three view fields to views in its layout and sends clicks on
 * the add and start views to its Click method; unbind undoes this. The one-argument constructor
 * searches the activity window's decor view, so the layout must already be set.
 */
public class FlowCalibrationActivity_ViewBinding implements Unbinder {
  private FlowCalibrationActivity target;

  private View btnAddView;

  private View btnStartView;

  @UiThread
  public FlowCalibrationActivity_ViewBinding(FlowCalibrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowCalibrationActivity_ViewBinding(final FlowCalibrationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnSuper' and method 'Click'");
    target.btnSuper = Utils.castView(view, R.id.btn_add, "field 'btnSuper'", TextView.class);
    btnAddView = view;
    // The debouncing wrapper lets the library drop rapid repeat taps before they reach Click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.calitimeTxt = Utils.findRequiredViewAsType(source, R.id.cali_time, "field 'calitimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'Click'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", TextView.class);
    btnStartView = view;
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
    FlowCalibrationActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSuper = null;
    target.calitimeTxt = null;
    target.btnStart = null;

    // Removes the listeners from the views kept in btnAddView and btnStartView, so those views no
    // longer reach the activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
