/*
 * Attaches QuickPlanActivity's views to the activity's fields and routes clicks on seven of them
 * to the activity's Click method, then undoes both in unbind. The constructor looks up each
 * required id under a source view, checks its type, and assigns it to the target's field. Each
 * clickable view is also kept in a private field of this class so unbind can remove its listener
 * later. unbind may run only once and only after the constructor has finished; a second call
 * throws.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.activity;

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

public class QuickPlanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private QuickPlanActivity target;

  /**
   * This field and the six like it keep each clickable view so unbind can still reach it and clear
   * its listener after the target's own fields have been nulled.
   */
  private View view2131755857;

  private View view2131755018;

  private View view2131756500;

  private View view2131756501;

  private View view2131756502;

  private View view2131756504;

  private View view2131756507;

  @UiThread
  public QuickPlanActivity_ViewBinding(QuickPlanActivity target) {
    // With the window's decor view as the source, lookups search the whole activity window, so the
    // content view must already be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickPlanActivity_ViewBinding(final QuickPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using the quoted field and method text in its
    // message, when the id is absent; a layout missing any of these ids therefore fails here
    // rather than with a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.time_search, "field 'previewImg' and method 'Click'");
    // castView fails if the view found under time_search is not an ImageView; note that this id
    // feeds the field previewImg, so the pairing must change on both sides together.
    target.previewImg = Utils.castView(view, R.id.time_search, "field 'previewImg'", ImageView.class);
    view2131755857 = view;
    // Every one of the seven listeners forwards to the same target.Click, so Click has to tell the
    // views apart from the View it is given, for example by its id. DebouncingOnClickListener
    // drops a click that arrives before it has re-enabled clicks after the previous one, so a
    // quick double tap calls Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by the anonymous class, not
        // this.target, so the listener keeps reaching the activity even after unbind nulls the
        // field; only removing the listener cuts that link.
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnSave' and method 'Click'");
    target.btnSave = Utils.castView(view, R.id.btn_add, "field 'btnSave'", TextView.class);
    view2131755018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.starttime_layout, "field 'starttimeLayout' and method 'Click'");
    target.starttimeLayout = Utils.castView(view, R.id.starttime_layout, "field 'starttimeLayout'", LinearLayout.class);
    view2131756500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Display-only views are found and type-checked in one call and get neither a listener nor a
    // stored view field.
    target.startTimetxt = Utils.findRequiredViewAsType(source, R.id.start_time_txt, "field 'startTimetxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endtime_layout, "field 'endtimeLayout' and method 'Click'");
    target.endtimeLayout = Utils.castView(view, R.id.endtime_layout, "field 'endtimeLayout'", LinearLayout.class);
    view2131756501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.endTimeTxt = Utils.findRequiredViewAsType(source, R.id.end_time_txt, "field 'endTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.interval_length_layout, "field 'intervalLenLayout' and method 'Click'");
    target.intervalLenLayout = Utils.castView(view, R.id.interval_length_layout, "field 'intervalLenLayout'", LinearLayout.class);
    view2131756502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.intervalLenTxt = Utils.findRequiredViewAsType(source, R.id.interval_length_txt, "field 'intervalLenTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.single_working_time_layout, "field 'singleWorkTimeLayout' and method 'Click'");
    target.singleWorkTimeLayout = Utils.castView(view, R.id.single_working_time_layout, "field 'singleWorkTimeLayout'", LinearLayout.class);
    view2131756504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.singleWorkTimeTxt = Utils.findRequiredViewAsType(source, R.id.single_working_time_txt, "field 'singleWorkTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repeat_layout, "field 'repeatLayout' and method 'Click'");
    target.repeatLayout = Utils.castView(view, R.id.repeat_layout, "field 'repeatLayout'", LinearLayout.class);
    view2131756507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // lineRpeat is taken as a plain View with no cast, so any view type under that id is accepted.
    target.lineRpeat = Utils.findRequiredView(source, R.id.line_repeat, "field 'lineRpeat'");
    target.repeatTxt = Utils.findRequiredViewAsType(source, R.id.repeat_txt, "field 'repeatTxt'", TextView.class);
    target.planpreviewTxt = Utils.findRequiredViewAsType(source, R.id.plan_preview_txt, "field 'planpreviewTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.singleWorkTxt = Utils.findRequiredViewAsType(source, R.id.single_work_txt, "field 'singleWorkTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the old target's fields are still
    // nulled below.
    QuickPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds no reference to any bound view.
    target.previewImg = null;
    target.btnSave = null;
    target.starttimeLayout = null;
    target.startTimetxt = null;
    target.endtimeLayout = null;
    target.endTimeTxt = null;
    target.intervalLenLayout = null;
    target.intervalLenTxt = null;
    target.singleWorkTimeLayout = null;
    target.singleWorkTimeTxt = null;
    target.repeatLayout = null;
    target.lineRpeat = null;
    target.repeatTxt = null;
    target.planpreviewTxt = null;
    target.recyclerView = null;
    target.singleWorkTxt = null;

    // Listeners are cleared after the target fields, using the views kept by this class, since the
    // target's fields are already null at this point.
    view2131755857.setOnClickListener(null);
    view2131755857 = null;
    view2131755018.setOnClickListener(null);
    view2131755018 = null;
    view2131756500.setOnClickListener(null);
    view2131756500 = null;
    view2131756501.setOnClickListener(null);
    view2131756501 = null;
    view2131756502.setOnClickListener(null);
    view2131756502 = null;
    view2131756504.setOnClickListener(null);
    view2131756504 = null;
    view2131756507.setOnClickListener(null);
    view2131756507 = null;
  }
}
