/*
 * Binds the views of AlarmSensorFragment's layout to its fields and sends clicks on the unread and
 * super text views to its Click method. The constructor looks up each required view in the source
 * view, assigns it to the target, and keeps the two clickable views so unbind can detach their
 * listeners. Calling unbind a second time throws.
 */
package com.sysato.labapp.ui.equipment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AlarmSensorFragment_ViewBinding implements Unbinder {
  private AlarmSensorFragment target;

  /**
   * Kept so that unbind can clear the click listener on the not_read_txt view; view2131756217 does
   * the same for super_txt.
   */
  private View view2131756216;

  private View view2131756217;

  @UiThread
  public AlarmSensorFragment_ViewBinding(final AlarmSensorFragment target, View source) {
    this.target = target;

    View view;
    // This view is both stored in a field and wired to Click, so it is found once and then cast,
    // not looked up twice.
    view = Utils.findRequiredView(source, R.id.not_read_txt, "field 'unReadTxt' and method 'Click'");
    target.unReadTxt = Utils.castView(view, R.id.not_read_txt, "field 'unReadTxt'", TextView.class);
    view2131756216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.timeperiodTxt = Utils.findRequiredViewAsType(source, R.id.time_period_txt, "field 'timeperiodTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.super_txt, "field 'superTxt' and method 'Click'");
    target.superTxt = Utils.castView(view, R.id.super_txt, "field 'superTxt'", TextView.class);
    view2131756217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmSensorFragment target = this.target;
    // Clearing target first is what makes a second unbind fail here, not later with a null
    // pointer.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unReadTxt = null;
    target.timeperiodTxt = null;
    target.superTxt = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so the views
    // no longer keep it alive.
    view2131756216.setOnClickListener(null);
    view2131756216 = null;
    view2131756217.setOnClickListener(null);
    view2131756217 = null;
  }
}
