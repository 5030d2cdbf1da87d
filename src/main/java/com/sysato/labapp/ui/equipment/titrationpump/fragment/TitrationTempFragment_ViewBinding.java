/*
 * Connects a TitrationTempFragment to the views of its layout. The constructor looks up each
 * required view under source by id, stores it in the fragment's fields, and gives the refresh,
 * min-set and max-set views debounced click handlers that forward to target.Click. Those three
 * clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind may run only once after binding: it nulls every fragment field and clears the listeners,
 * and a second call throws IllegalStateException.
 */
package com.sysato.labapp.ui.equipment.titrationpump.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.sysato.labapp.R;

public class TitrationTempFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TitrationTempFragment target;

  /**
   * Refresh view, held only so unbind can remove its click listener.
   */
  private View view2131756763;

  /**
   * Min-set view, held only so unbind can remove its click listener.
   */
  private View view2131756766;

  /**
   * Max-set view, held only so unbind can remove its click listener.
   */
  private View view2131756767;

  /**
   * Each findRequired lookup fails with an exception that names the field from its description
   * string if the id is not found under source.
   */
  @UiThread
  public TitrationTempFragment_ViewBinding(final TitrationTempFragment target, View source) {
    this.target = target;

    target.notshowTempTxt = Utils.findRequiredViewAsType(source, R.id.not_show_temp_txt, "field 'notshowTempTxt'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.liveTempTxt = Utils.findRequiredViewAsType(source, R.id.live_temperature, "field 'liveTempTxt'", TextView.class);
    // Looked up as a plain View first so the same object can be cast into the field and also
    // receive the listener; castView fails if it is not a TextView.
    View view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'btnRefresh' and method 'Click'");
    target.btnRefresh = Utils.castView(view, R.id.refresh_btn, "field 'btnRefresh'", TextView.class);
    view2131756763 = view;
    // A debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread. All three clickable views share target.Click, which has to tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.currentDate = Utils.findRequiredViewAsType(source, R.id.current_date, "field 'currentDate'", TextView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggleBtn, "field 'toggleButton'", ToggleButton.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.temperature_linechart, "field 'lineChart'", LineChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.minValueTxt = Utils.findRequiredViewAsType(source, R.id.min_value, "field 'minValueTxt'", TextView.class);
    // The local view variable is reused for the min-set view, with the same lookup, cast and
    // listener steps as refresh.
    view = Utils.findRequiredView(source, R.id.min_value_set, "field 'minValueSetTxt' and method 'Click'");
    target.minValueSetTxt = Utils.castView(view, R.id.min_value_set, "field 'minValueSetTxt'", TextView.class);
    view2131756766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.maxValueTxt = Utils.findRequiredViewAsType(source, R.id.max_value, "field 'maxValueTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.max_value_set, "field 'maxValueSetTxt' and method 'Click'");
    target.maxValueSetTxt = Utils.castView(view, R.id.max_value_set, "field 'maxValueSetTxt'", TextView.class);
    view2131756767 = view;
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
    TitrationTempFragment target = this.target;
    // Reading the field into a local lets this check and the clearing happen once; a second unbind
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the fragment holds no references to views of the old layout.
    target.notshowTempTxt = null;
    target.linearLayout = null;
    target.liveTempTxt = null;
    target.btnRefresh = null;
    target.currentDate = null;
    target.toggleButton = null;
    target.lineChart = null;
    target.recyclerView = null;
    target.minValueTxt = null;
    target.minValueSetTxt = null;
    target.maxValueTxt = null;
    target.maxValueSetTxt = null;

    // The listeners are removed from the stored views because each anonymous listener captures
    // target.
    view2131756763.setOnClickListener(null);
    view2131756763 = null;
    view2131756766.setOnClickListener(null);
    view2131756766 = null;
    view2131756767.setOnClickListener(null);
    view2131756767 = null;
  }
}
