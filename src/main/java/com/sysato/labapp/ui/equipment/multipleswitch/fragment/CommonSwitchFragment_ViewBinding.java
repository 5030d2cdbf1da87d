/*
 * Binds the fragment's list and pull-to-refresh layout from a given root view, then releases them
 * again. The constructor fills the fragment's two fields by id. Each lookup throws if the view is
 * missing or has the wrong type.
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

public class CommonSwitchFragment_ViewBinding implements Unbinder {
  private CommonSwitchFragment target;

  @UiThread
  public CommonSwitchFragment_ViewBinding(CommonSwitchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * A second unbind throws, because target is set to null on the first call; after the first call
   * the fragment's two fields are null again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommonSwitchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
