/*
 * Connects GroupManageActivity's view fields and click handler to a layout. The constructor looks
 * up each required view by id and stores it in the activity. It also routes clicks on btn_add and
 * add_layout through debouncing listeners to Click. unbind reverses this by clearing the fields
 * and listeners, and it may run only once.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GroupManageActivity_ViewBinding implements Unbinder {
  private GroupManageActivity target;

  private View btnFinishView;
  private View addLayoutView;

  @UiThread
  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    // Uses the window's decor view as the root that is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnFinish' and method 'Click'");
    target.btnFinish = Utils.castView(view, R.id.btn_add, "field 'btnFinish'", TextView.class);
    btnFinishView = view;
    // The debouncing listener filters out rapid repeated taps before it calls Click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_layout, "field 'addLayout' and method 'Click'");
    target.addLayout = Utils.castView(view, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.addGroupTxt = Utils.findRequiredViewAsType(source, R.id.add_group_txt, "field 'addGroupTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManageActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
    target.addLayout = null;
    target.recyclerView = null;
    target.addGroupTxt = null;

    // The listeners are cleared so these views no longer call into the released activity.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
  }
}
