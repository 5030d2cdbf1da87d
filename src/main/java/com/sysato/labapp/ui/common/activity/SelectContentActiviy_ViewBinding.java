/*
 * Binds SelectContentActiviy's list, its sure button and its mode hint layout from a root view,
 * and clears them on unbind.
 */
package com.sysato.labapp.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class SelectContentActiviy_ViewBinding implements Unbinder {
  private SelectContentActiviy target;

  @UiThread
  public SelectContentActiviy_ViewBinding(SelectContentActiviy target) {
    // This form binds against the activity's decor view; the two-argument form takes any view that
    // holds these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContentActiviy_ViewBinding(SelectContentActiviy target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field btnSure is bound to the view with id btn_add, so a layout change must keep that
    // id.
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnSure'", TextView.class);
    target.programmerTxt = Utils.findRequiredViewAsType(source, R.id.programmer_mode_hint, "field 'programmerTxt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContentActiviy target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSure = null;
    target.programmerTxt = null;
  }
}
