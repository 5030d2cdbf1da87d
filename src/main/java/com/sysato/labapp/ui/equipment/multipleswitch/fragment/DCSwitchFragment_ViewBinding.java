/*
 * Fills the fragment's refresh layout and list fields from the given root view. The views are
 * looked up by id and cast to their types, and a missing or mistyped view throws.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysato.labapp.R;

public class DCSwitchFragment_ViewBinding implements Unbinder {
  private DCSwitchFragment target;

  @UiThread
  public DCSwitchFragment_ViewBinding(DCSwitchFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Usable only once: it clears target first, so a repeat call hits the IllegalStateException, and
   * it then nulls both fragment fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    DCSwitchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
