/*
 * Connects AddChangeWaterPlanActivity's ButterKnife fields to views looked up by id in its window.
 * Clicks on the save button, start time row, work time row and delete button go to Click through
 * DebouncingOnClickListener. unbind undoes this by clearing the fields and click listeners so the
 * views no longer hold the activity, and it can be called only once.
 */
package com.sysato.labapp.ui.equipment.changewater.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysato.labapp.R;

public class AddChangeWaterPlanActivity_ViewBinding implements Unbinder {
  private AddChangeWaterPlanActivity target;

  private View btnAddView;
  private View startTimeLayoutView;
  private View drainWorkTimeLayoutView;
  private View deletePlanView;

  @UiThread
  public AddChangeWaterPlanActivity_ViewBinding(AddChangeWaterPlanActivity target) {
    // With no root view given, the activity's decor view is used, so lookups cover the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChangeWaterPlanActivity_ViewBinding(final AddChangeWaterPlanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names the field and method when the layout lacks
    // the id; castView checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'saveTxt' and method 'Click'");
    target.saveTxt = Utils.castView(view, R.id.btn_add, "field 'saveTxt'", TextView.class);
    // Kept so that unbind can remove the listener after the target's fields are cleared.
    btnAddView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not, for example, open two pickers or send two results.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'starttimeLayout' and method 'Click'");
    target.starttimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'starttimeLayout'", LinearLayout.class);
    startTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Views that only show text get no listener, so no reference to them is kept here.
    target.starttimeTxt = Utils.findRequiredViewAsType(source, R.id.start_time_txt, "field 'starttimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drain_work_time_layout, "field 'draintimeLayout' and method 'Click'");
    target.draintimeLayout = Utils.castView(view, R.id.drain_work_time_layout, "field 'draintimeLayout'", LinearLayout.class);
    drainWorkTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.draintimeTxt = Utils.findRequiredViewAsType(source, R.id.drain_work_time_txt, "field 'draintimeTxt'", TextView.class);
    target.drainmaeTxt = Utils.findRequiredViewAsType(source, R.id.drain_work_name, "field 'drainmaeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_plan, "field 'deletePlanBtn' and method 'Click'");
    target.deletePlanBtn = Utils.castView(view, R.id.delete_plan, "field 'deletePlanBtn'", TextView.class);
    deletePlanView = view;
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
    AddChangeWaterPlanActivity target = this.target;
    // A second call throws, which makes unbinding a once-only step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveTxt = null;
    target.starttimeLayout = null;
    target.starttimeTxt = null;
    target.draintimeLayout = null;
    target.draintimeTxt = null;
    target.drainmaeTxt = null;
    target.deletePlanBtn = null;

    // Listeners are removed through the stored views because the target's fields were nulled just
    // above.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    startTimeLayoutView.setOnClickListener(null);
    startTimeLayoutView = null;
    drainWorkTimeLayoutView.setOnClickListener(null);
    drainWorkTimeLayoutView = null;
    deletePlanView.setOnClickListener(null);
    deletePlanView = null;
  }
}
