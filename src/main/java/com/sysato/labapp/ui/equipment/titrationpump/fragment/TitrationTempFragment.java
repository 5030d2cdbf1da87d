/*
 * Drives a temperature sensor screen for a titration pump. It shows a live reading, low and high
 * thresholds, an on/off toggle, a two-column grid of history rows and a line chart of readings
 * placed in twelve two-hour slots. User actions become calls on mPresenter: searchSensor,
 * searchLive, setLimit and setSensorState. The contract callbacks refreshView, refreshLive,
 * refreshRecycler and setLineData write results back to the widgets and the chart. tempLow and
 * tempHigh are shared by the threshold dialogs, the limit lines and the axis scaling. Chart work
 * runs only while isVisible is true. Becoming visible reruns the whole view setup, unless the name
 * marks the sensor panel as hidden.
 */
package com.sysato.labapp.ui.equipment.titrationpump.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseFragment;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationTempContract;
import com.sysato.labapp.model.bean.HistorySensorBean;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationTempPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.ui.equipment.titrationpump.adapter.TitrationTempAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TitrationTempFragment extends BaseFragment<TitrationTempPresenter> implements TitrationTempContract.View {

    @BindView(R.id.live_temperature)
    TextView liveTempTxt;
    @BindView(R.id.current_date)
    TextView currentDate;
    @BindView(R.id.not_show_temp_txt)
    TextView notshowTempTxt;
    @BindView(R.id.min_value_set)
    TextView minValueSetTxt;
    @BindView(R.id.max_value_set)
    TextView maxValueSetTxt;
    @BindView(R.id.min_value)
    TextView minValueTxt;
    @BindView(R.id.max_value)
    TextView maxValueTxt;
    @BindView(R.id.temperature_linechart)
    LineChart lineChart;
    @BindView(R.id.refresh_btn)
    TextView btnRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.toggleBtn)
    ToggleButton toggleButton;

    /**
     * Axis handles cached by setLineChart, so that setLimitLine and setLineData can later replace
     * limit lines and raise the axis maximum.
     */
    XAxis xAxis;
    YAxis leftAxis;
    TitrationTempAdapter mAdapter;
    String mName;
    /**
     * Time prefixes for the twelve chart slots, two hours apart. Slot i takes readings whose
     * "HH:mm" text contains normalNum[i], so "04:0" matches 04:00 to 04:09 and lands in slot 2.
     */
    String[] normalNum = {"00:0", "02:0", "04:0", "06:0", "08:0", "10:0", "12:0", "14:0", "16:0", "18:0", "20:0", "22:0",};


    /**
     * Locale.US forces a '.' decimal point, which lets the formatted text be parsed back by
     * Double.parseDouble and Float.parseFloat. "0.0" keeps one decimal, so 23.456 becomes "23.5".
     */
    DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
    /**
     * Thresholds as last set by a dialog or by refreshView, each stored rounded to one decimal.
     * The dialogs check new input against them, and setLineData compares the high one with the
     * readings.
     */
    double tempHigh;
    double tempLow;

    /**
     * Set from the name argument. When true, the temperature panel is hidden whenever the page is
     * shown.
     */
    boolean isF4;

    /**
     * Set by setData to true only when readings exist. It picks a blue or a transparent colour for
     * the reading line.
     */
    boolean showlineflag = false;

    @Override
    public void showCircleProgress(int type, int time) {
        showProgressDialog(getActivity(),type);
        dismissDelayDialog(time);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_titration_temp_fragment;
    }


    @Override
    protected void initEventAndData() {
        // The name argument must be present, because split dereferences it. For a name "a.b.c.2"
        // the fourth dot-separated part is "2", so isF4 becomes true; a name with three or fewer
        // parts leaves it false.
        mName = getArguments().getString("name");

        if (mName.split("\\.").length > 3) {
            if (mName.split("\\.")[3].equals("2")) {
                isF4 = true;

            }
        }

        initView();
    }

    /**
     * Gate for setLimitLine and setLineData, so chart updates are skipped while the page is off
     * screen.
     */
    boolean isVisible;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        // Each time a non-F4 page becomes visible, initView runs again. It re-registers the toggle
        // listeners, builds a fresh adapter and chart data, and requests sensor data anew.
        if (isVisibleToUser) {
            isVisible = true;
            if (isF4) {
                linearLayout.setVisibility(View.GONE);
                notshowTempTxt.setVisibility(View.VISIBLE);
            } else {

                linearLayout.setVisibility(View.VISIBLE);
                notshowTempTxt.setVisibility(View.GONE);
                // Reset so the reading line stays transparent until setData finds readings.
                showlineflag = false;
                initView();

            }

        } else {
            isVisible = false;
        }


    }


    @OnClick({R.id.refresh_btn, R.id.min_value_set, R.id.max_value_set})
    public void Click(View view) {
        switch (view.getId()) {


            case R.id.refresh_btn:
                // Requests a fresh live reading for this sensor name.
                mPresenter.searchLive(mName);

                break;

            case R.id.min_value_set:

                final RxDialogEditSureCancel rxDialogEditSureCancel1 = new RxDialogEditSureCancel(mContext, 3, 0);
                rxDialogEditSureCancel1.setTitle(getString(R.string.set_min_value));
                rxDialogEditSureCancel1.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        rxDialogEditSureCancel1.dismiss();
                    }
                });
                rxDialogEditSureCancel1.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = rxDialogEditSureCancel1.getEditText().getText().toString().trim();

                        // Empty or non-numeric input only shows a toast and leaves the dialog open
                        // for another try.
                        if (TextUtils.isEmpty(content) || !AppUtils.isNumber(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else {
                            // Both bounds are checked against the current tempHigh and the ceiling
                            // of 70. Text that is not a number, such as ".", is rejected above.
                            if (Double.parseDouble(content) >= tempHigh) {
                                // The new low must be strictly below the current high. With
                                // tempHigh 35, input 35 is refused and 34.9 is accepted.
                                ToastUtil.show(getString(R.string.min_is_must_less_then_max));
                            } else {
                                // The ceiling is inclusive, so 70 itself passes.
                                if(Double.parseDouble(content) > 70){
                                    ToastUtil.show(getString(R.string.min_temp_isbetween_0_70));

                                } else {
                                    // Rounded before storing, so 12.34 becomes 12.3. The limit
                                    // lines are then redrawn and both bounds go to setLimit; only
                                    // after that does the dialog close.
                                    tempLow = Double.parseDouble(df.format(Double.parseDouble(content)));
                                    minValueTxt.setText(getString(R.string.low_temperature_threshold) + df.format(Double.parseDouble(content)) + "℃");
                                    setLimitLine((float) tempLow, (float) tempHigh);
                                    mPresenter.setLimit(mName, tempLow, tempHigh);
                                    rxDialogEditSureCancel1.dismiss();
                                }

                            }
                        }
                    }
                });

                rxDialogEditSureCancel1.show();
                break;

            case R.id.max_value_set:

                final RxDialogEditSureCancel rxDialogEditSureCancel2 = new RxDialogEditSureCancel(mContext, 3, 0);
                rxDialogEditSureCancel2.setTitle(getString(R.string.set_max_value));
                rxDialogEditSureCancel2.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        rxDialogEditSureCancel2.dismiss();
                    }
                });
                rxDialogEditSureCancel2.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = rxDialogEditSureCancel2.getEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(content) || !AppUtils.isNumber(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else {
                            // Mirror of the low check: input must be strictly above tempLow and at
                            // most 70. With tempLow 15, input 15 is refused.
                            if (Double.parseDouble(content) <= tempLow) {
                                ToastUtil.show(getString(R.string.max_is_must_large_then_min));
                            } else {
                                if(Double.parseDouble(content) > 70){
                                    ToastUtil.show(getString(R.string.max_temp_isbetween_0_70));

                                } else {
                                    // The unchanged tempLow is sent along with the new high, so
                                    // setLimit always receives the full pair.
                                    tempHigh = Double.parseDouble(df.format(Double.parseDouble(content)));
                                    maxValueTxt.setText(getString(R.string.high_temperature_threshold) + df.format(Double.parseDouble(content)) + "℃");
                                    setLimitLine((float) tempLow, (float) tempHigh);
                                    mPresenter.setLimit(mName, tempLow, tempHigh);
                                    rxDialogEditSureCancel2.dismiss();
                                }

                            }

                        }
                    }
                });
                rxDialogEditSureCancel2.show();


                break;
        }
    }


    /**
     * Gate for the toggle: while false, checked changes do not call setSensorState. refreshView
     * clears it around its own setChecked, so a state read from the sensor is not sent back.
     */
    boolean isToggleBtn = false;

    private void initView() {
        currentDate.setText(getString(R.string.txt_now_date) + AppUtils.getCurrentTime("yyyy-MM-dd"));


        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap sets the gate, marking changes as coming from the user.
                isToggleBtn = true;
            }
        });


        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to state 1 and unchecked to 0, the same codes refreshView reads.
                if (isChecked) {
                    if (isToggleBtn) {
                        mPresenter.setSensorState(mName, 1);
                    }
                } else {
                    if (isToggleBtn) {
                        mPresenter.setSensorState(mName, 0);
                    }

                }
            }
        });

        mPresenter.searchSensor(mName, "", 0, 0);


        // The adapter starts empty, and refreshRecycler later replaces its rows; the grid has two
        // columns.
        mAdapter = new TitrationTempAdapter(R.layout.view_titration_temp_fragment_adapter, new ArrayList<HistorySensorBean>());
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);


        setLineChart();
    }

    private void setLineChart() {
        lineChart.setDrawGridBackground(false);

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // enable dragging, disable scaling
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(true);
        lineChart.setHighlightPerDragEnabled(true);

        lineChart.getDescription().setEnabled(false);

        // hide the right axis
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getAxisRight().setEnabled(false);

        // The left axis starts at 0 to 50. setLineData later moves the top to 60 or more.
        leftAxis = lineChart.getAxisLeft();
        xAxis = lineChart.getXAxis();
        leftAxis.setAxisMaximum(50f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);

        leftAxis.setGranularityEnabled(true);
        leftAxis.setGridColor(Color.BLACK);
        xAxis.setTextSize(10f);
        xAxis.setDrawAxisLine(true);
        xAxis.setLabelCount(12);
        xAxis.setGridColor(Color.BLACK);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Each x step is two hours, and labels past 24 wrap. Value 5 shows "10"; value 12 shows
        // "24", since 24 is not above 24; value 13 gives 26, which shows "2".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            private SimpleDateFormat mFormat = new SimpleDateFormat("HH");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if ((value * 2) > 24) {
                    return ((int) (2 * value - 24) + "");
                } else {
                    return ((int) (2 * value) + "");
                }

            }

        });
        // 设置限制线
        setLimitLine(15f, 35f);

        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);

        // 设置最多显示12个数值
        setData(12, 50f);


    }


    private void setData(int count, float range) {
        // 清空图表
        lineChart.clear();
        lineChart.setData(null);
        // Guide series of count + 1 points at y 35, covering x 0 to count. It is drawn fully
        // transparent, so the x range spans every slot even when the reading line is shorter.
        ArrayList<Entry> valuess = new ArrayList<>();

        for (int i = 0; i <= count; i++) {
            float val = (float) 35;
            valuess.add(new Entry(i, val));
        }


        ArrayList<Entry> values = new ArrayList<>();


        // When readings exist, each slot i gets one point at x = i for every reading whose time
        // text matches normalNum[i]. The value is rounded to one decimal.
        if (mPresenter.getLineList() != null && mPresenter.getLineList().size() > 0) {

            boolean flag = true;
            for (int i = 0; i < count; i++) {
                for (int j = 0; j < mPresenter.getLineList().size(); j++) {
                    if (mPresenter.getLineList().get(j).getCreateTime().split(" ")[1].substring(0, 5).contains(normalNum[i])) {
                        // The first matched reading adds i + 1 identical points, all at x = i. For
                        // example, a first match in slot 2 adds three points at x 2; later matches
                        // add one point each.
                        if (flag) {
                            for (int k = 0; k <= i; k++) {
                                values.add(new Entry(i, Float.parseFloat(df.format(mPresenter.getLineList().get(j).getLive()))));
                            }
                            flag = false;
                        } else {
                            values.add(new Entry(i, Float.parseFloat(df.format(mPresenter.getLineList().get(j).getLive()))));
                        }
                    }
                }

            }


            // pad the line with its last point up to count
            if (!values.isEmpty()) {
                Entry entry = values.get(values.size() - 1);

                // Padding repeats the same last Entry count - size + 1 times. With count 12 and 5
                // points it appends 8, giving 13; a list already at 12 or more is left unchanged.
                int caluesize = values.size();

                if (values.size() < count) {


                    for (int i = 0; i <= count - caluesize; i++) {
                        values.add(entry);
                    }

                }
            }


            showlineflag = true;

        } else {
            // No readings: count flat points at 0. They stay invisible because showlineflag is
            // false.
            showlineflag = false;
            for (int i = 0; i < count; i++) {

                values.add(new Entry(i, 0));
            }

        }


        LineDataSet set1;
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {

            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);

            set1.setValues(valuess);

            set2.setValues(values);

            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        } else {


            // Guide series: transparent line, transparent value text and no circles, so only the
            // reading series shows.
            set1 = new LineDataSet(valuess, "");


            set1.setColor(Color.argb(0, 0, 0, 0));

            set1.setLineWidth(1.3f);
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(9f);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            set1.setValueTextColor(Color.argb(0, 0, 0, 0));
            set1.setDrawCircles(false);
            set1.setHighLightColor(Color.RED);
            set1.setDrawVerticalHighlightIndicator(false);
            set1.setHighlightLineWidth(1.3f);
            set1.setDrawHorizontalHighlightIndicator(false);


            LineDataSet set2;

            // The reading series; its label comes from the line_temp_unit string and appears in
            // the line-form legend.
            set2 = new LineDataSet(values, getString(R.string.line_temp_unit));


            // Blue only when real readings were found. Otherwise the line is transparent and the
            // circles lose their holes.
            if (showlineflag) {
                set2.setColor(Color.rgb(86, 171, 255));
                set2.setDrawCircleHole(true);

            } else {
                set2.setColor(Color.argb(0, 0, 0, 0));
                set2.setDrawCircleHole(false);

            }


            set2.setLineWidth(1.3f);
            set2.setValueTextSize(9f);
            set2.setFormLineWidth(1f);
            set2.setCircleRadius(2.0f);
            set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set2.setFormSize(15.f);


            set2.setDrawCircles(true);

            set2.setDrawVerticalHighlightIndicator(false);
            set2.setDrawHorizontalHighlightIndicator(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);

            LineData data = new LineData(dataSets);
            // set data
            lineChart.setData(data);
            lineChart.notifyDataSetChanged();
        }

    }


    /**
     * Replaces all limit lines on the left axis with one line at min and one at max. A call made
     * while the page is hidden does nothing and is not replayed later.
     */
    public void setLimitLine(float min, float max) {
        if (isVisible) {
            leftAxis.removeAllLimitLines();
            LimitLine ll1 = new LimitLine(min, "最小值");
            ll1.setLineColor(Color.RED);
            ll1.setLineWidth(1f);
            ll1.setTextColor(Color.GRAY);
            ll1.setTextSize(10f);
            leftAxis.addLimitLine(ll1);
            LimitLine ll2 = new LimitLine(max, "最大值");
            ll2.setLineColor(Color.RED);
            ll2.setLineWidth(1f);
            ll2.setTextColor(Color.GRAY);
            ll2.setTextSize(10f);
            leftAxis.addLimitLine(ll2);
            lineChart.notifyDataSetChanged();
        }

    }

    @Override
    protected void initInject() {
        // Fills mPresenter, which every presenter call in this fragment relies on.
        getFragmentComponent().inject(this);
    }


    @Override
    public void setLineData(int count, int range) {
        // Rebuilds the series, then sizes the y axis from the highest reading and tempHigh.
        if (isVisible) {
            setData(count, range);


            List<Double> lists = new ArrayList<>();

            double find = 0;
            // Sorting ascending puts the highest reading last. With no readings, find stays 0.
            if (mPresenter.getLineList().size() > 0) {
                for (int i = 0; i < mPresenter.getLineList().size(); i++) {
                    lists.add(mPresenter.getLineList().get(i).getLive());
                }
            }

            if (lists.size() > 0) {
                Collections.sort(lists);
                find = lists.get(lists.size() - 1);
            }

            // Examples: peak 60 with tempHigh 35 sets the top to 90. tempHigh 70 with peak 40 sets
            // it to 105. Peak 40 with tempHigh 35 falls to the fixed 60.
            if (find > 50 && find > tempHigh) {
                leftAxis.setAxisMaximum((float) find * 1.5f);
            } else if (tempHigh > find && tempHigh > 50) {
                leftAxis.setAxisMaximum((float) tempHigh * 1.5f);
            } else {
                leftAxis.setAxisMaximum(60f);
                lineChart.invalidate();
            }

            lineChart.invalidate();
        }


    }


    // 设置recycleview 数据
    @Override
    public void refreshRecycler(ArrayList<HistorySensorBean> sensorHistoryList) {
        Logger.i("刷新的历史记录表格：" + sensorHistoryList.size());
        // An empty list is ignored, so earlier rows stay shown. The null check covers a call made
        // before initView has built the adapter.
        if (sensorHistoryList.size() > 0 && mAdapter != null) {
            mAdapter.setNewData(sensorHistoryList);
        }
    }

    @Override
    public void refreshLive(double live) {

        // Shown with one decimal between the two string resources; 23.456 appears as 23.5.
        liveTempTxt.setText(mContext.getString(R.string.live_value_txt) + df.format(live) + mContext.getString(R.string.Celsius));
    }

    @Override
    public void refreshView(int state, double high1, double low1) {


        // Only states 0 and 1 move the toggle, and any other value leaves it as it is. The gate is
        // reopened in every case.
        if (state == 0) {
            isToggleBtn = false;
            toggleButton.setChecked(false);
        } else if (state == 1) {
            isToggleBtn = false;
            toggleButton.setChecked(true);
        }
        isToggleBtn = true;



        // Stored rounded to one decimal, so 35.26 becomes 35.3, matching the text the labels show.
        tempHigh = Double.parseDouble(df.format(high1));
        tempLow = Double.parseDouble(df.format(low1));
        minValueTxt.setText(mContext.getString(R.string.low_temperature_threshold) + df.format(low1) + "℃");
        maxValueTxt.setText(mContext.getString(R.string.high_temperature_threshold) + df.format(high1) + "℃");
        setLimitLine((float) low1, (float) high1);
        lineChart.invalidate();

    }

}
