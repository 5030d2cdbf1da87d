/*
 * Connects AddDeviceActivity's view fields and its Click handler to views in a given hierarchy.
 * The constructor finds each required id, casts the view to the field's type and assigns it, then
 * routes taps on four views to Click through debouncing listeners. unbind reverses this by nulling
 * the fields and detaching the listeners, and it can succeed only once per binding.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  private View scanLayoutView;

  private View inputLayoutView;

  private View searchLayoutView;

  private View scanAddBtnView;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // The lookup runs against the window's decor view, so the activity's layout must already be
    // set or the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.addSetpLayout = Utils.findRequiredViewAsType(source, R.id.add_steps, "field 'addSetpLayout'", LinearLayout.class);
    target.addSceneImg = Utils.findRequiredViewAsType(source, R.id.add_scene_img, "field 'addSceneImg'", ImageView.class);
    target.addOkTxt = Utils.findRequiredViewAsType(source, R.id.add_ok_txt, "field 'addOkTxt'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomLayout'", LinearLayout.class);
    // The scan, input and search layouts are both fields and click targets, so each view is
    // fetched once, cast for the field, and kept in a private field so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.scan_layout, "field 'scanLayout' and method 'Click'");
    target.scanLayout = Utils.castView(view, R.id.scan_layout, "field 'scanLayout'", LinearLayout.class);
    scanLayoutView = view;
    // Taps reach Click through doClick; taps that arrive too close together are dropped, so one
    // quick double tap does not launch the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_layout, "field 'inputLayout' and method 'Click'");
    target.inputLayout = Utils.castView(view, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    inputLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'Click'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.deviceListLayout = Utils.findRequiredViewAsType(source, R.id.device_list_layout, "field 'deviceListLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // scan_add_btn has no field on the activity, only the click route, so this reference exists
    // solely to clear its listener later.
    view = Utils.findRequiredView(source, R.id.scan_add_btn, "method 'Click'");
    scanAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of running
    // again over cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addSetpLayout = null;
    target.addSceneImg = null;
    target.addOkTxt = null;
    target.headLayout = null;
    target.buttomLayout = null;
    target.scanLayout = null;
    target.inputLayout = null;
    target.searchLayout = null;
    target.deviceListLayout = null;
    target.recyclerView = null;

    // Removing the anonymous listeners stops these views from holding a reference back to the
    // activity through them.
    scanLayoutView.setOnClickListener(null);
    scanLayoutView = null;
    inputLayoutView.setOnClickListener(null);
    inputLayoutView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    scanAddBtnView.setOnClickListener(null);
    scanAddBtnView = null;
  }
}
