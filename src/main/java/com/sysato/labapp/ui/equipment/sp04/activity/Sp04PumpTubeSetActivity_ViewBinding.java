/*
 * Looks up the RecyclerView of Sp04PumpTubeSetActivity by id into its recyclerView field, and
 * clears that field again on unbind.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class Sp04PumpTubeSetActivity_ViewBinding implements Unbinder {
  private Sp04PumpTubeSetActivity target;

  @UiThread
  public Sp04PumpTubeSetActivity_ViewBinding(Sp04PumpTubeSetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Sp04PumpTubeSetActivity_ViewBinding(Sp04PumpTubeSetActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Sp04PumpTubeSetActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
