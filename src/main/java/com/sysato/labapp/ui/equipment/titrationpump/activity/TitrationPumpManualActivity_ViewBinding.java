/*
 * Binds the RecyclerView of TitrationPumpManualActivity to its recyclerView field and clears it on
 * unbind.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class TitrationPumpManualActivity_ViewBinding implements Unbinder {
  private TitrationPumpManualActivity target;

  @UiThread
  public TitrationPumpManualActivity_ViewBinding(TitrationPumpManualActivity target) {
    // Searches from the window's decor view, which holds the content only after it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitrationPumpManualActivity_ViewBinding(TitrationPumpManualActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitrationPumpManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of touching the cleared
    // activity.
    this.target = null;

    target.recyclerView = null;
  }
}
