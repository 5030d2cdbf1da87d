/*
 * Fills the saveTxt and timeTxt fields of TimerSelectActivity from its layout and nulls them on
 * unbind.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class TimerSelectActivity_ViewBinding implements Unbinder {
  private TimerSelectActivity target;

  @UiThread
  public TimerSelectActivity_ViewBinding(TimerSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerSelectActivity_ViewBinding(TimerSelectActivity target, View source) {
    this.target = target;

    // The saveTxt field is bound to the view with id btn_add; a missing view, or one that is not a
    // TextView, makes the lookup throw.
    target.saveTxt = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'saveTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.saveTxt = null;
    target.timeTxt = null;
  }
}
