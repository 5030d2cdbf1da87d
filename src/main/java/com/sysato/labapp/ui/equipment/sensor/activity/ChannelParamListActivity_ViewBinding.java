/*
 * Connects the activity's expandableListView field to the expand_listview view found under a given
 * root view. unbind clears the field and drops the activity reference. After that, a second unbind
 * throws instead of running again.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class ChannelParamListActivity_ViewBinding implements Unbinder {
  private ChannelParamListActivity target;

  @UiThread
  public ChannelParamListActivity_ViewBinding(ChannelParamListActivity target) {
    // With no root view given, the search starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelParamListActivity_ViewBinding(ChannelParamListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not an
    // ExpandableListView, so the field is never left null after binding.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelParamListActivity target = this.target;
    // The target being null marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
