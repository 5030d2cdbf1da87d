/*
 * Finds the activity's expandable list, refresh layout and toolbar button by id and stores them in
 * its fields, then clears them on unbind. Each lookup throws if the view is missing or of another
 * type, so the layout must contain all three ids.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysato.labapp.R;

public class SensorChannelActivity_ViewBinding implements Unbinder {
  private SensorChannelActivity target;

  /**
   * Searches from the window's decor view, so every view in the activity's layout can be found.
   */
  @UiThread
  public SensorChannelActivity_ViewBinding(SensorChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensorChannelActivity_ViewBinding(SensorChannelActivity target, View source) {
    this.target = target;

    target.eListView = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'eListView'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.setTxt = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'setTxt'", TextView.class);
  }

  /**
   * Can run only once: target is cleared before the fields, so a repeat call throws
   * IllegalStateException instead of touching an activity that was already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SensorChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eListView = null;
    target.refreshLayout = null;
    target.setTxt = null;
  }
}
