/*
 * Connects a TitrationPlanListActivity to its layout with ButterKnife. The constructor looks up
 * the save button, header text, add row and list by id and writes them into the activity's fields.
 * Clicks on the save button and the add row go to the activity's Click method. unbind undoes all
 * of this, so the binding has to be created after the layout is set and unbound exactly once when
 * the views are discarded.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class TitrationPlanListActivity_ViewBinding implements Unbinder {
  private TitrationPlanListActivity target;

  /**
   * These are kept apart from the activity's fields so unbind can still remove the listeners after
   * those fields are nulled.
   */
  private View btnSaveView;

  private View addLayoutView;

  @UiThread
  public TitrationPlanListActivity_ViewBinding(TitrationPlanListActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitrationPlanListActivity_ViewBinding(final TitrationPlanListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'Click'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_layout, "field 'addLayout' and method 'Click'");
    target.addLayout = Utils.castView(view, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitrationPlanListActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.headerText = null;
    target.addLayout = null;
    target.recyclerView = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
  }
}
