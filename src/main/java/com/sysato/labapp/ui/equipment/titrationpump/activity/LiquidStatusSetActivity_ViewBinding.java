package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

/**
 * Finds LiquidStatusSetActivity's two layouts, its text view and its toggle in the given root view
 * and stores them in the activity's fields; unbind sets those fields back to null. No click
 * listeners are attached here, because the activity attaches its own.
 */
public class LiquidStatusSetActivity_ViewBinding implements Unbinder {
  private LiquidStatusSetActivity target;

  @UiThread
  public LiquidStatusSetActivity_ViewBinding(LiquidStatusSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiquidStatusSetActivity_ViewBinding(LiquidStatusSetActivity target, View source) {
    this.target = target;

    target.volumeLayout = Utils.findRequiredViewAsType(source, R.id.all_volume_layout, "field 'volumeLayout'", LinearLayout.class);
    target.volumeTxt = Utils.findRequiredViewAsType(source, R.id.all_volume_txt, "field 'volumeTxt'", TextView.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switchLayout, "field 'switchLayout'", LinearLayout.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.sensor_toggleBtn, "field 'toggleButton'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiquidStatusSetActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeLayout = null;
    target.volumeTxt = null;
    target.switchLayout = null;
    target.toggleButton = null;
  }
}
