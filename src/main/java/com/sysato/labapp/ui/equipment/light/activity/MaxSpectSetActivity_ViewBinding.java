/*
 * Finds and casts the seven views of the settings screen under a root view and stores them in
 * MaxSpectSetActivity's fields. unbind() nulls those fields again, and it may run only once. No
 * listeners are attached here; the activity adds its own click handlers in initEventAndData, so
 * this constructor has to run before that method.
 */
package com.sysato.labapp.ui.equipment.light.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class MaxSpectSetActivity_ViewBinding implements Unbinder {
  private MaxSpectSetActivity target;

  @UiThread
  public MaxSpectSetActivity_ViewBinding(MaxSpectSetActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxSpectSetActivity_ViewBinding(MaxSpectSetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the fields are
    // never silently null after construction.
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.remark_info_txt, "field 'remarkTxt'", TextView.class);
    target.icv6SoftTxt = Utils.findRequiredViewAsType(source, R.id.icv6_software_ver_txt, "field 'icv6SoftTxt'", TextView.class);
    target.icv6HardTxt = Utils.findRequiredViewAsType(source, R.id.icv6_hardware_ver_txt, "field 'icv6HardTxt'", TextView.class);
    target.lightSoftTxt = Utils.findRequiredViewAsType(source, R.id.light_software_ver_txt, "field 'lightSoftTxt'", TextView.class);
    target.lightHardTxt = Utils.findRequiredViewAsType(source, R.id.light_hardware_ver_txt, "field 'lightHardTxt'", TextView.class);
    target.unbindTxt = Utils.findRequiredViewAsType(source, R.id.unbind_btn, "field 'unbindTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaxSpectSetActivity target = this.target;
    // A second call fails because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkLayout = null;
    target.remarkTxt = null;
    target.icv6SoftTxt = null;
    target.icv6HardTxt = null;
    target.lightSoftTxt = null;
    target.lightHardTxt = null;
    target.unbindTxt = null;
  }
}
