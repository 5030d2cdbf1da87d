/*
 * Binds the plan mode row, its text and the list of TitrationPlanModeActivity from the layout, and
 * nulls all three when unbound.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class TitrationPlanModeActivity_ViewBinding implements Unbinder {
  private TitrationPlanModeActivity target;

  @UiThread
  public TitrationPlanModeActivity_ViewBinding(TitrationPlanModeActivity target) {
    // Delegates with the window's decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitrationPlanModeActivity_ViewBinding(TitrationPlanModeActivity target, View source) {
    this.target = target;

    // Field names and ids differ here: planmodeLayout comes from planningModelLayout and
    // planmodeTxt from planningModelText. Each lookup throws if the view is missing or of another
    // type.
    target.planmodeLayout = Utils.findRequiredViewAsType(source, R.id.planningModelLayout, "field 'planmodeLayout'", LinearLayout.class);
    target.planmodeTxt = Utils.findRequiredViewAsType(source, R.id.planningModelText, "field 'planmodeTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitrationPlanModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding twice throws, because target is cleared here.
    this.target = null;

    target.planmodeLayout = null;
    target.planmodeTxt = null;
    target.recyclerView = null;
  }
}
