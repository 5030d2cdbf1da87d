/*
 * Binds the RecyclerView of TitrationLiquidFragment from the fragment's own view and nulls it on
 * unbind.
 */
package com.sysato.labapp.ui.equipment.titrationpump.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class TitrationLiquidFragment_ViewBinding implements Unbinder {
  private TitrationLiquidFragment target;

  /**
   * Only a source-view constructor exists; source is the fragment's inflated root, and the lookup
   * throws if it has no RecyclerView with id recyclerView.
   */
  @UiThread
  public TitrationLiquidFragment_ViewBinding(TitrationLiquidFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitrationLiquidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw.
    this.target = null;

    target.recyclerView = null;
  }
}
