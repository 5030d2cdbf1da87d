/*
 * Connects SensorStateDetailActivity to its layout. Four views, the add button, the left and right
 * arrows and the date text, get debouncing listeners that forward to the activity's Click. The
 * other views, among them a LineChart and a RecyclerView, are plain lookups. The tappable views
 * are cached so that unbind can detach their listeners. unbind nulls every bound field and throws
 * if it is called a second time.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.sysato.labapp.R;

public class SensorStateDetailActivity_ViewBinding implements Unbinder {
  private SensorStateDetailActivity target;

  private View view2131755018;

  private View view2131755797;

  private View view2131756558;

  private View view2131756557;

  @UiThread
  public SensorStateDetailActivity_ViewBinding(SensorStateDetailActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensorStateDetailActivity_ViewBinding(final SensorStateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The field btnEdit is bound to the id btn_add. The quoted text names both the field and Click
    // in the error raised if that id is missing.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnEdit' and method 'Click'");
    target.btnEdit = Utils.castView(view, R.id.btn_add, "field 'btnEdit'", TextView.class);
    view2131755018 = view;
    // Repeated rapid taps are filtered before they reach Click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    target.sensorImg = Utils.findRequiredViewAsType(source, R.id.sensor_img, "field 'sensorImg'", ImageView.class);
    target.liveValue = Utils.findRequiredViewAsType(source, R.id.live_value, "field 'liveValue'", TextView.class);
    target.valueUnit = Utils.findRequiredViewAsType(source, R.id.value_unit, "field 'valueUnit'", TextView.class);
    target.sensorName = Utils.findRequiredViewAsType(source, R.id.sensor_name, "field 'sensorName'", TextView.class);
    target.sensorDescription = Utils.findRequiredViewAsType(source, R.id.sensor_description, "field 'sensorDescription'", TextView.class);
    // The chart type comes from the MPAndroidChart library. The lookup throws if the layout holds
    // another type under lineChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mChart'", LineChart.class);
    // The left and right arrows and the date text share one Click method, which tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.to_left, "field 'toLeftImg' and method 'Click'");
    target.toLeftImg = Utils.castView(view, R.id.to_left, "field 'toLeftImg'", ImageView.class);
    view2131755797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_right, "field 'toRightImg' and method 'Click'");
    target.toRightImg = Utils.castView(view, R.id.to_right, "field 'toRightImg'", ImageView.class);
    view2131756558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_date_txt, "field 'dateTxt' and method 'Click'");
    target.dateTxt = Utils.castView(view, R.id.select_date_txt, "field 'dateTxt'", TextView.class);
    view2131756557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The views from here to the end need no listener, so only their fields are set.
    target.unitTxt = Utils.findRequiredViewAsType(source, R.id.unit_txt, "field 'unitTxt'", TextView.class);
    target.btmSensorImg = Utils.findRequiredViewAsType(source, R.id.buttom_sensor_img, "field 'btmSensorImg'", ImageView.class);
    target.btmValueName = Utils.findRequiredViewAsType(source, R.id.buttom_value_name, "field 'btmValueName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorStateDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than null fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree.
    target.btnEdit = null;
    target.cardView = null;
    target.sensorImg = null;
    target.liveValue = null;
    target.valueUnit = null;
    target.sensorName = null;
    target.sensorDescription = null;
    target.mChart = null;
    target.toLeftImg = null;
    target.toRightImg = null;
    target.dateTxt = null;
    target.unitTxt = null;
    target.btmSensorImg = null;
    target.btmValueName = null;
    target.recyclerView = null;
    target.valueLayout = null;

    // Each cached tappable view loses its listener and then its field, which releases the
    // reference to the activity.
    view2131755018.setOnClickListener(null);
    view2131755018 = null;
    view2131755797.setOnClickListener(null);
    view2131755797 = null;
    view2131756558.setOnClickListener(null);
    view2131756558 = null;
    view2131756557.setOnClickListener(null);
    view2131756557 = null;
  }
}
