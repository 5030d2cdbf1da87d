/*
 * Shows one sensor's details: a header with its live reading and status, one day's history as a
 * list and as a line chart, and controls to change the day or the sensor's settings.
 * initEventAndData reads the sensor's parameters from the launching intent, fills the header and
 * list, and then calls setChart. setChart builds the axes and a first empty curve, so type must be
 * read before it runs: both the axis layout and the curve styling depend on it. Choosing a day
 * with the date picker or the arrows calls mPresenter.searchHistoryData with the sensor name and a
 * time range. History handed to setButtomView is copied into mList, which setMax and setData read
 * to rescale and redraw the chart. Menu choices and settings results go back to the caller through
 * setResult before this screen finishes.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sensor.SensorStateDetailContract;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.model.bean.SensorHistoryStatusModel;
import com.sysato.labapp.presenter.equipment.sensor.SensorStateDetailPresenter;
import com.sysato.labapp.rxtools.dialogs.ChoosePickerDialog;
import com.sysato.labapp.ui.equipment.sensor.adapter.SensorHistoryAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.MyMarkerView;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the contract View for its presenter and as the chart's gesture and selection listener;
 * ButterKnife binds the date, arrow and button clicks to Click.
 */
public class SensorStateDetailActivity extends BaseActivity<SensorStateDetailPresenter> implements SensorStateDetailContract.View, OnChartGestureListener, OnChartValueSelectedListener {

    @BindView(R.id.cardview)
    CardView cardView;
    @BindView(R.id.sensor_img)
    ImageView sensorImg;
    @BindView(R.id.sensor_description)
    TextView sensorDescription;
    @BindView(R.id.live_value)
    TextView liveValue;
    @BindView(R.id.unit_txt)
    TextView unitTxt;
    @BindView(R.id.select_date_txt)
    TextView dateTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add)
    TextView btnEdit;
    @BindView(R.id.to_left)
    ImageView toLeftImg;
    @BindView(R.id.to_right)
    ImageView toRightImg;

    @BindView(R.id.buttom_sensor_img)
    ImageView btmSensorImg;
    @BindView(R.id.buttom_value_name)
    TextView btmValueName;
    @BindView(R.id.value_layout)
    LinearLayout valueLayout;
    @BindView(R.id.value_unit)
    TextView valueUnit;
    @BindView(R.id.lineChart)
    LineChart mChart;
    @BindView(R.id.sensor_name)
    TextView sensorName;

    /**
     * Names passed on unchanged to ChannelParamListActivity when the user switches parameters from
     * the home-page menu.
     */
    List<String> nameList;
    /**
     * Sensor name from the intent; it keys every history request and is returned as last_name in
     * results.
     */
    String name;
    String tempName;

    /**
     * False by default and cleared by the date picker and the left arrow; setDate shows its own
     * argument only while this is true.
     */
    boolean isFirst;
    /**
     * Format of the yyyy-MM-dd day strings that the arrow buttons parse and build.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    int id;
    /**
     * Decides the label of btn_add and whether it opens the home-page menu or the channel settings
     * screen.
     */
    boolean isFromHome;
    /**
     * selectDate holds the day last requested and is restored by setDate; starttime and endtime
     * record the range last chosen.
     */
    String starttime, endtime, selectDate;
    SensorHistoryAdapter hisAdapter;
    /**
     * Thresholds from the intent: setHeadView compares the live value against them, and setMax
     * keeps high inside the chart's y range.
     */
    double high, low;
    YAxis leftAxis, rightAxis;
    /**
     * type picks the sensor's images, units and chart layout, and type 1 is treated as a two-state
     * alert or normal sensor; switchState 0 means the sensor is off, so the live value stays
     * hidden.
     */
    int type, switchState;
    String unitname, nick;
    /**
     * Anchor day for the arrow buttons, set by the date picker; while it is null the arrows count
     * back from today.
     */
    String currentSelectDate;
    String phname;

    /**
     * Configures the chart once: dragging on, scaling off, MyMarkerView as the marker, twelve x
     * labels at the bottom and a hidden right axis. It assigns the leftAxis field, which setMax
     * and setButtomView depend on, then draws a first curve with setData while mList is still
     * empty.
     */
    private void setChart() {
        mChart.setOnChartGestureListener(this);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(true);
        mChart.setDescription(null);
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setDrawAxisLine(true);
        xAxis.setLabelCount(12);
        xAxis.setGridColor(Color.parseColor("#b2b2b2"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#555555"));
        // Maps an x index to an hour of the day at two hours per step: index 3 shows 6, and index
        // 13 gives 26, which wraps to 2.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            private SimpleDateFormat mFormat = new SimpleDateFormat("HH");
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // each x step is two hours; values past 24 wrap around
                if ((2 * value) > 24) {
                    return "" + (int) ((2 * value) - 24);
                } else {
                    return "" + (int) (2 * value);
                }

            }
        });

        Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);

        // Defaults to a range of 0 to 150; for any type other than 1, setMax replaces the maximum
        // once data is drawn.
        leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMaximum(150f);
        leftAxis.setAxisMinimum(-0f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGridColor(Color.parseColor("#b2b2b2"));
        leftAxis.setTextColor(Color.parseColor("#555555"));
        // A two-state sensor gets a range of -1 to 3 with hidden axis text, and its two limit
        // lines are transparent, so only their labels mark 0 as normal and 2 as alert.
        if (type == 1) {
            leftAxis.setAxisMaximum(3f);
            leftAxis.setAxisMinimum(-1f);
            leftAxis.setTextColor(Color.TRANSPARENT);
            LimitLine llXAxis = new LimitLine(0f, getString(R.string.normal));
            LimitLine ll1 = new LimitLine(2f, getString(R.string.alert));
            llXAxis.setLineColor(Color.TRANSPARENT);
            ll1.setLineColor(Color.TRANSPARENT);
            leftAxis.addLimitLine(llXAxis);
            leftAxis.addLimitLine(ll1);
        }
        // Twelve points fill the day's twelve two-hour slots; setData never reads the range
        // argument.
        setData(12, 100);
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        mChart.invalidate();

    }

    /**
     * Shows the progress dialog with the given message resource, then passes time to
     * dismissDelayDialog from BaseActivity.
     */
    @Override
    public void showCircleProgress(int message, int time) {
        showProgressDialog(SensorStateDetailActivity.this, message);
        dismissDelayDialog(time);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayout() {
        return R.layout.view_sensor_state_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Every launch parameter is read first, because the header, the button and setChart
        // further down depend on switchState, type and isFromHome.
        nameList = (List<String>) getIntent().getSerializableExtra("name_list");
        unitname = getIntent().getStringExtra("unit_name");
        tempName = getIntent().getStringExtra("temp_name");
        name = getIntent().getStringExtra("name");
        phname = getIntent().getStringExtra("ph_name");
        // high and low fall back to 0 when the caller omits them.
        high = getIntent().getDoubleExtra("high", 0f);
        low = getIntent().getDoubleExtra("low", 0f);
        isFromHome = getIntent().getBooleanExtra("is_from_home", false);
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        switchState = getIntent().getIntExtra("switchState", 0);
        // With the sensor off, the live value, unit and status text stay hidden and the off image
        // is shown; in this state setHeadView only updates the unit text.
        if (switchState == 0) {
            liveValue.setVisibility(View.GONE);
            valueUnit.setVisibility(View.GONE);
            sensorDescription.setVisibility(View.GONE);
            sensorImg.setBackgroundResource(AppUtils.getSensorImgOff(type));
        } else {
            sensorImg.setBackgroundResource(AppUtils.getSensorImg(type));
        }
        Logger.i("name:" + name);

        nick = getIntent().getStringExtra("nick");
        sensorName.setText(nick);

        // From the home page the button reads edit and opens a menu; otherwise it reads settings
        // and opens the channel settings screen.
        if (isFromHome) {
            btnEdit.setText(getString(R.string.edit));
        } else {
            btnEdit.setText(getString(R.string.settings));
        }

        // Two-state sensors have no numeric value, so the bottom value column is hidden but keeps
        // its space in the layout.
        if (type == 1) {
            valueLayout.setVisibility(View.INVISIBLE);
        } else {
            valueLayout.setVisibility(View.VISIBLE);
            btmSensorImg.setBackgroundResource(AppUtils.getSensorImg(type));
            btmValueName.setText(getString(R.string.value) + "(" + AppUtils.getSensorUnit(type) + ")");
        }
        btnEdit.setVisibility(View.VISIBLE);
        initMainToolBar(getString(R.string.state_details));

        // The date label starts at today; with lineIndex at 0 and currentSelectDate null, the
        // arrows also count from today.
        String nowday = AppUtils.getCurrentTime("yyyy-MM-dd");
        dateTxt.setText(nowday);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over mList, the same list the chart reads.
        hisAdapter = new SensorHistoryAdapter(R.layout.view_sensor_history_layout, mList);
        recyclerView.setAdapter(hisAdapter);
        // Runs last, once type is known, and draws the placeholder curve.
        setChart();
    }

    @Override
    public Toolbar initMainToolBar(String title) {
        // Uses the layout's own title view, so the action bar title is turned off; the back arrow
        // goes through onBackPressedSupport, which also sets the result.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final TextView toolbar_title = (TextView) toolbar.findViewById(R.id.maintoolbar_title);
        toolbar_title.setText(title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        return toolbar;
    }

    /**
     * Reads the name extra again on each call and overwrites the field, so the intent's value
     * replaces any earlier one.
     */
    @Override
    public String getName() {
        name = getIntent().getStringExtra("name");
        return name;
    }

    /**
     * Same pattern as getName: the id is read again from the intent and is 0 if absent.
     */
    @Override
    public int getId() {
        id = getIntent().getIntExtra("id", 0);
        return id;
    }

    /**
     * Updates the header from the latest state code, sensor type and live value. A normal reading
     * is shown when the sensor is switched on and the state is 0, or for type 2 when the state is
     * -124, which appears as an ageing warning beside the value. Any other nonzero state with the
     * switch on shows the abnormal image and the error code instead.
     */
    @Override
    public void setHeadView(int state, int type_, double livevalue) {
        unitTxt.setText(AppUtils.getSensorUnit(type_));
        if (switchState == 1 && (state == 0 || (state == -124 && type_ == 2))) {
            liveValue.setTextColor(Color.parseColor("#333333"));
            liveValue.setTextSize(30);
            liveValue.setVisibility(View.VISIBLE);
            // Type 1 shows only alert or normal text: with high 1 and low 0, a live value of 2
            // shows the red alert and 0.5 shows normal.
            if (type_ == 1) {
                if (livevalue > high) {
                    liveValue.setTextColor(Color.RED);
                    liveValue.setText(getString(R.string.alert));
                } else if (livevalue < low) {
                    liveValue.setTextColor(Color.RED);
                    liveValue.setText(getString(R.string.alert));
                } else {
                    liveValue.setTextColor(Color.parseColor("#b2b2b2"));
                    liveValue.setText(getString(R.string.normal));
                }
            } else {
                // Numeric types show the formatted value and its unit, which the off state had
                // hidden.
                valueUnit.setVisibility(View.VISIBLE);
                valueUnit.setText(AppUtils.getSensorUnit(type_));
                liveValue.setText(AppUtils.getSensorValue(livevalue, type_));
                // For type 2, the -124 code takes priority over the threshold checks, so an ageing
                // sensor never shows high or low.
                if (type_ == 2 && state == -124) {
                    sensorDescription.setTextColor(Color.parseColor("#cff08300"));
                    sensorDescription.setText(getString(R.string.UNIT_ERROR_SENSOR_AGEING) + "\r" + "-124");
                } else {
                    // Example with low 20 and high 30: 31.5 is slant high in red, 18 is slant low
                    // in green and 25 is suitable in grey; a value equal to a threshold counts as
                    // suitable.
                    if (livevalue > high) {
                        sensorDescription.setTextColor(Color.parseColor("#f04844"));
                        sensorDescription.setText(getString(R.string.slant_high));
                    } else if (livevalue < low) {
                        sensorDescription.setTextColor(Color.parseColor("#85c35f"));
                        sensorDescription.setText(getString(R.string.slant_low));
                    } else {
                        sensorDescription.setTextColor(Color.parseColor("#b2b2b2"));
                        sensorDescription.setText(getString(R.string.suitable));
                    }
                }

            }
        } else if (switchState == 1 && state != 0) {
            // Reached for any nonzero state except the type 2 ageing case; the live text shrinks
            // to size 15 to fit the description from getSensorLiveDescription, and the unit is
            // hidden.
            sensorImg.setBackgroundResource(AppUtils.getSensorImgAbnormal(type_));
            sensorDescription.setTextColor(Color.parseColor("#cff08300"));
            sensorDescription.setText(getString(R.string.ErrorCode) + "\r" + state);
            liveValue.setTextSize(15);
            liveValue.setText(AppUtils.getSensorLiveDescription(state, mContext, 0));
            liveValue.setTextColor(Color.parseColor("#cff08300"));
            valueUnit.setVisibility(View.GONE);

        }
    }

    /**
     * Rebuilds the chart from mList as two data sets: an invisible baseline of count + 1 zero
     * points that spans the x range, and the visible curve. It reads mList at indices 0 to count -
     * 1, so a non-empty mList must hold at least count items; items that are null or have a null
     * name are skipped.
     */
    @Override
    public void setData(int count, float range) {
        // Clearing first leaves the chart without data, so the else branch below builds fresh data
        // sets; the update branch runs only if data is still attached.
        mChart.clear();
        mChart.setData(null);
        ArrayList<Entry> valuess = new ArrayList<Entry>();
        // With count 12 this gives 13 points, x 0 to 12, all at y 0.
        for (int i = 0; i <= count; i++) {
            valuess.add(new Entry(i, 0f));
        }
        ArrayList<Entry> values = new ArrayList<Entry>();
        if (mList != null && mList.size() > 0) {
            boolean flag = true;
            for (int i = 0; i < count; i++) {
                if (mList.get(i) != null) {
                    if (mList.get(i).getName() != null) {
                        // The first named item at index i is added i + 1 times, all at x i, and
                        // each later named item adds one point. Example: if only items 3 to 5 have
                        // names, values gets four points at x 3 and one each at x 4 and x 5, six
                        // in total.
                        if (flag) {
                            for (int k = 0; k <= i; k++) {
                                values.add(new Entry(i, Float.parseFloat(AppUtils.getSensorValue(mList.get(i).getLive(), mList.get(i).getType()))));
                            }
                            flag = false;
                        } else {
                            values.add(new Entry(i, Float.parseFloat(AppUtils.getSensorValue(mList.get(i).getLive(), mList.get(i).getType()))));
                        }

                    }
                }
            }
            // Records in the field flag whether any named item was found; further down this
            // decides whether the curve line is coloured or left transparent.
            this.flag = !flag;
            Entry entry = null;
            if (values.size() > 0) {
                entry = values.get(values.size() - 1);
            }
            // Pads a short curve with copies of its last point, or with zero points when none was
            // added. Continuing the example, six points with count 12 get seven copies of the x 5
            // entry, giving 13.
            int caluesize = values.size();
            if (values.size() < count) {
                for (int i = 0; i <= count - caluesize; i++) {
                    if (entry != null) {
                        values.add(entry);
                    } else {
                        values.add(new Entry(i, 0f));
                    }
                }
            }
        } else {
            // No history: the field flag is cleared and the curve is count points at zero, drawn
            // with a transparent line.
            flag = false;
            for (int i = 0; i < count; i++) {
                values.add(new Entry(i, 0f));
            }
        }
        Logger.i("VALUESS:" + values.size());
        mChart.setVisibility(View.VISIBLE);
        // When the chart still holds data, the two existing sets are reused and their points
        // replaced in place.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            set.setValues(valuess);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        }
        else {
            // Baseline set: its line and value text are transparent and it has no circles or
            // highlight lines, so it only fixes the x range.
            LineDataSet set = new LineDataSet(valuess, "");
            set.setColor(Color.argb(0, 0, 0, 0));
            set.setLineWidth(1.3f);
            set.setDrawCircleHole(true);
            set.setValueTextSize(9f);
            set.setFormLineWidth(1f);
            set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set.setFormSize(15.f);
            set.setValueTextColor(Color.argb(0, 0, 0, 0));
            set.setDrawCircles(false);
            set.setHighLightColor(Color.RED);
            set.setDrawVerticalHighlightIndicator(false); //设置高亮指示器的线不绘制
            set.setHighlightLineWidth(1.3f);
            set.setDrawHorizontalHighlightIndicator(false);

            LineDataSet set1 = new LineDataSet(values, "");
            // The line is coloured only when the history had named items; circles are drawn either
            // way.
            if (flag) {
                set1.setColor(Color.parseColor("#00afff"));
                set1.setDrawCircles(true);
            } else {
                set1.setColor(Color.argb(0, 0, 0, 0));
                set1.setDrawCircles(true);
            }

            set1.setCircleSize(2f);
            set1.setCircleColor(Color.BLACK);
            set1.setValueTextColor(Color.TRANSPARENT);
            set1.setCircleColorHole(Color.WHITE);
            set1.setCircleHoleRadius(2f);
            set1.setLineWidth(1.5f);
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(10f);
            set1.setFormLineWidth(1f);
            set1.setCircleRadius(3f);
            // Only curves of types other than 1 get the fade fill below the line.
            if (type == 1) {
                set1.setDrawFilled(false);
            } else {
                set1.setDrawFilled(true);
            }
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            set1.setDrawVerticalHighlightIndicator(false); //设置高亮指示器的线不绘制
            set1.setDrawHorizontalHighlightIndicator(false);
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.parseColor("#00abff"));
            }
            // ints1 collects one circle colour per point and ints2 one line colour per segment.
            List<Integer> ints1 = new ArrayList<>();
            List<Integer> ints2 = new ArrayList<>();
            for (int i = 0; i < set1.getValues().size(); i++) {
                // A point at -0.0001 is hidden: its circle and the segments on both sides become
                // transparent, and extra transparent entries are appended to ints2 for the segment
                // that follows.
                if (set1.getValues().get(i).getY() == -0.0001) {
                    ints1.add(Color.TRANSPARENT);
                    ints2.add(Color.TRANSPARENT);
                    if (i > 0) {
                        ints2.set(i - 1, Color.TRANSPARENT);
                    }
                    if (i < set1.getValues().size() - 1) {
                        ints2.add(Color.TRANSPARENT);
                    }
                } else {
                    // For type 1, a point at 0 gets a blue circle and any other value a red one,
                    // while every type 1 segment is transparent, so only the dots show; other
                    // types use blue for both.
                    if (type == 1) {
                        if (set1.getValues().get(i).getY() == 0) {
                            ints1.add(Color.parseColor("#00abff"));
                        } else if (set1.getValues().get(i).getY() == 2) {
                            ints1.add(Color.RED);
                        } else {
                            ints1.add(Color.RED);
                        }
                    } else {
                        ints1.add(Color.parseColor("#00abff"));
                    }

                    if (type != 1) {
                        // The size check skips a segment colour already added by a hidden point
                        // just before this one.
                        if (ints2.size() <= i) {
                            ints2.add(Color.parseColor("#00abff"));
                        }
                    } else {
                        ints2.add(Color.TRANSPARENT);
                    }

                }
            }
            // These per-point lists replace the single circle colour and line colour set earlier.
            set1.setCircleColors(ints1);
            set1.setColors(ints2);

            // Sets the y maximum from mList and high before the data is attached.
            if (type != 1) {
                setMax();
            }


            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set); // add the datasets
            dataSets.add(set1);

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // For type 1 the circle radius drops to 0.01, overriding the radius set above.
            if (type == 1) {
                set1.setCircleRadius(0.01f);
            }
            // set data
            mChart.setData(data);
            mChart.notifyDataSetChanged();
        }
    }

    /**
     * Shows the given date only while isFirst is true; otherwise it restores the day last picked,
     * and leaves the label unchanged if no day has been picked.
     */
    @Override
    public void setDate(String date) {
        if (isFirst) {
            dateTxt.setText(date);
        } else {
            if (!TextUtils.isEmpty(selectDate))
                dateTxt.setText(selectDate);
        }
    }

    /**
     * History for the shown day, read by setData and setMax and handed to the adapter at start-up;
     * only setButtomView replaces its contents.
     */
    ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> mList = new ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean>();

    /**
     * Receives a day's history: mList gets its own copy for the chart, and the adapter is given
     * the incoming list.
     */
    @Override
    public void setButtomView(ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> sensorHistoryList) {
        mList.clear();
        mList.addAll(sensorHistoryList);
        Logger.i("传感器历史值个数：" + sensorHistoryList.size());
        hisAdapter.setNewData(sensorHistoryList);

        // leftAxis stays null until setChart has run, so history that arrives earlier fills the
        // list but does not redraw the chart.
        if (leftAxis != null) {
            if (type != 1) {
                setMax();
            }
            // Redraws with twelve points, matching the twelve two-hour slots on the x axis.
            setData(12, 0);

            mChart.invalidate();
            Logger.i("刷新曲线");
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * The chart gesture and value-selection callbacks below have empty bodies, so registering this
     * activity in setChart adds no behaviour.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Scans mList for its largest live value and sets the y range from 0 to ten above the larger
     * of that value and high. Example: high 30 with readings up to 42.5 gives a maximum of 52.5,
     * and high 50 gives 60. An empty mList leaves the largest value at 0, so the top is high + 10,
     * or 10 when high is not positive.
     */
    private void setMax() {
        float value1 = 0, value2 = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                value1 = (float) (mList.get(i).getLive());
                value2 = (float) (mList.get(i).getLive());
            } else {
                if (value1 < mList.get(i).getLive()) {
                    value1 = (float) (mList.get(i).getLive());
                }
                if (value2 > mList.get(i).getLive()) {
                    value2 = (float) (mList.get(i).getLive());
                }
            }
        }
        // The minimum stays at 0 whatever the readings are.
        leftAxis.setAxisMinimum(0f);
        if ((float) high > value1) {
            leftAxis.setAxisMaximum((float) (high) + 10);
        } else {
            leftAxis.setAxisMaximum(value1 + 10);
        }

    }

    /**
     * Days back from currentSelectDate, or from today, shown by the arrow buttons; it stays
     * between 0 and 2.
     */
    int lineIndex = 0;
    /**
     * Set by setData: true when the last history had at least one named item, which colours the
     * curve line.
     */
    boolean flag = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled settings or parameter screen leaves
        // this screen unchanged.
        if (resultCode == RESULT_OK) {
            // From the parameter switch list, the new sensor is passed up to the caller and this
            // screen closes. From settings, only the nickname changes.
            if (requestCode == AppConstants.TO_CHANNEL_PARAMLIST_ACT) {
                // Expects data to carry the sensorinfo extra, which goes back to the caller with
                // state 2 and last_name, the name of the sensor shown here.
                SensorChannleBean.DetailBean.SensorsBean sensorsBean = (SensorChannleBean.DetailBean.SensorsBean) data.getSerializableExtra("sensorinfo");
                Intent intent = new Intent();
                intent.putExtra("state", 2);
                intent.putExtra("last_name", name);
                intent.putExtra("sensorinfo", sensorsBean);
                setResult(RESULT_OK, intent);
                finish();

            } else if (requestCode == AppConstants.TO_SENSROR_CHANNEL_SET_ACT) {
                if (data != null) {
                    // The returned nickname replaces nick, so a later launch of the settings
                    // screen sends the new value.
                    nick = data.getStringExtra("nickname");
                    sensorName.setText("" + nick);
                }
            }
        }
    }

    /**
     * Handles the date label, the edit or settings button and the two arrows; each change of day
     * calls mPresenter.searchHistoryData for that day.
     */
    @OnClick({R.id.select_date_txt, R.id.btn_add, R.id.to_left, R.id.to_right})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.select_date_txt:
                // The picker opens on today's date.
                Calendar instance = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // the picker reports months starting at 0
                        month = month + 1;
                        // Month and day are padded to two digits so that selectday matches the
                        // yyyy-MM-dd strings from AppUtils.getCurrentTime; for example, month 3
                        // and day 7 become 03 and 07.
                        String yearNow = year + "", monthNow, dayNow, nowday, selectday;
                        if (month < 10) {
                            monthNow = "0" + month;
                        } else {
                            monthNow = "" + month;
                        }
                        if (day < 10) {
                            dayNow = "0" + day;
                        } else {
                            dayNow = "" + day;
                        }
                        selectday = yearNow + "-" + monthNow + "-" + dayNow;
                        nowday = AppUtils.getCurrentTime("yyyy-MM-dd");
                        isFirst = false;
                        boolean isLast = false;
                        try {
                            // If Compare throws, isLast stays false and the day is handled like
                            // any other past day.
                            isLast = AppUtils.Compare(selectday, AppUtils.getCurrentTime("yyyy-MM-dd"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Logger.i("nowdays:" + nowday + "," + "selectday:" + selectday);
                        // Today: the range runs from midnight to now, lineIndex resets to 0 and
                        // currentSelectDate becomes the new arrow anchor. The label uses the
                        // unpadded numbers, so month 3 shows as 3.
                        if (nowday.equals(selectday)) {
                            dateTxt.setText(year + "-" + month + "-" + day);
                            SensorStateDetailActivity.this.selectDate = AppUtils.getCurrentTime("yyyy-MM-dd");
                            starttime = nowday + " 00:00:00";
                            endtime = AppUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                            currentSelectDate = selectDate;
                            lineIndex = 0;
                            mPresenter.searchHistoryData(name, nowday + " 00:00:00", AppUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        } else {
                            // When Compare reports true for the picked day against today, only a
                            // toast is shown; no request is made and the label keeps its old day.
                            if (isLast) {
                                ToastUtil.show(getString(R.string.current_time_no_data));
                            } else {
                                dateTxt.setText(year + "-" + month + "-" + day);
                                Date date = new Date();
                                // lineIndex becomes 1 only when the picked day equals
                                // AppUtils.getNextDay for now; otherwise it keeps its previous
                                // value.
                                if (selectday.equals(AppUtils.getNextDay(date))) {
                                    lineIndex = 1;
                                }
                                selectDate = selectday;
                                starttime = nowday + " 00:00:00";
                                endtime = selectday + " 23:59:59";
                                currentSelectDate = selectDate;
                                // Any other day requests its full span, from midnight to 23:59:59.
                                mPresenter.searchHistoryData(name, selectday + " 00:00:00", selectday + " 23:59:59");
                            }
                        }
                    }
                }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.btn_add:
                if (isFromHome) {
                    // From the home page, the menu offers switching parameters or removal from the
                    // home page (result state 1). Otherwise it opens the channel settings.
                    String[] str = new String[]{getString(R.string.switch_params), getString(R.string.remove_homepage)};
                    // The colours match the two entries: blue for switching parameters and red for
                    // removal.
                    int[] colos = new int[]{Color.parseColor("#ff00afff"), Color.RED};
                    ChoosePickerDialog choosePickerDialog = new ChoosePickerDialog(mContext, false, str, colos);
                    choosePickerDialog.setColor(2, Color.RED);
                    choosePickerDialog.setClick(new ChoosePickerDialog.OnClickListener() {
                        @Override
                        public void sure(int position) {
                            choosePickerDialog.dismiss();
                            // Position 0 opens ChannelParamListActivity and waits for its result,
                            // which onActivityResult forwards; position 1 returns state 1 with
                            // last_name at once and closes.
                            if (position == 0) {
                                Intent intent = new Intent(SensorStateDetailActivity.this, ChannelParamListActivity.class);
                                intent.putExtra("unit_name", unitname);
                                intent.putExtra("name_list", (Serializable) nameList);
                                startActivityForResult(intent, AppConstants.TO_CHANNEL_PARAMLIST_ACT);
                            } else if (position == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("state", 1);
                                intent.putExtra("last_name", name);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }

                        @Override
                        public void cancel() {
                            choosePickerDialog.dismiss();
                        }
                    });
                    choosePickerDialog.show();

                } else {
                    // Sends the sensor's current parameters to SensorChannelSetActivity;
                    // temp_switch and ph_switch are copied straight from the launching intent and
                    // are 0 if absent.
                    Intent intent = new Intent(this, SensorChannelSetActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("high", high);
                    intent.putExtra("low", low);
                    intent.putExtra("name", name);
                    intent.putExtra("nick", nick);
                    intent.putExtra("unit_name", unitname);
                    intent.putExtra("temp_name", tempName);
                    intent.putExtra("ph_name", phname);
                    intent.putExtra("temp_switch", getIntent().getIntExtra("temp_switch", 0));
                    intent.putExtra("ph_switch", getIntent().getIntExtra("ph_switch", 0));
                    startActivityForResult(intent, AppConstants.TO_SENSROR_CHANNEL_SET_ACT);
                }
                break;
            case R.id.to_left:
                // Left goes one day further back, at most two days from the anchor: with the
                // anchor at day D, presses show D - 1 and then D - 2, after which the left arrow
                // is hidden.
                mChart.setAnimation(AnimationUtils.loadAnimation(this, R.anim.to_left));
                    if (lineIndex < 2) {
                        isFirst = false;
                        lineIndex++;
                        Date date = null;
                        // Each press recomputes the day as the anchor minus lineIndex rather than
                        // stepping from the day currently shown.
                        if (currentSelectDate != null) {
                            try {
                                date = simpleDateFormat.parse(currentSelectDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            date = new Date();
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.DATE, -lineIndex);
                        date = calendar.getTime();
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        // The request covers the whole chosen day, and the right arrow appears
                        // again because a later day is now available to return to.
                        selectDate = (simpleDateFormat.format(date));
                        starttime = simpleDateFormat.format(date) + " 00:00:00";
                        endtime = simpleDateFormat.format(date) + " 23:59:59";
                        mPresenter.searchHistoryData(name, simpleDateFormat.format(date) + " 00:00:00", simpleDateFormat.format(date) + " 23:59:59");
                        toRightImg.setVisibility(View.VISIBLE);
                        if (lineIndex == 2){
                            toLeftImg.setVisibility(View.GONE);
                        }
                    }

            break;
            case R.id.to_right:
                // Right steps one day back toward the anchor, mirroring the left arrow; at
                // lineIndex 0 the day is the anchor itself and the right arrow is hidden.
                mChart.setAnimation(AnimationUtils.loadAnimation(this, R.anim.to_right));
                if (lineIndex > 0) {
                    lineIndex--;
                    Date date = null;
                    if (currentSelectDate != null) {
                        try {
                            date = simpleDateFormat.parse(currentSelectDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        date = new Date();
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // From lineIndex 2, one press gives the anchor minus one day.
                    calendar.add(Calendar.DATE, -lineIndex);
                    date = calendar.getTime();
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    selectDate = (simpleDateFormat.format(date));
                    starttime = simpleDateFormat.format(date) + " 00:00:00";
                    endtime = simpleDateFormat.format(date) + " 23:59:59";
                    mPresenter.searchHistoryData(name, simpleDateFormat.format(date) + " 00:00:00", simpleDateFormat.format(date) + " 23:59:59");
                    toLeftImg.setVisibility(View.VISIBLE);
                    if (lineIndex == 0){
                        toRightImg.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Every back press, including the toolbar arrow, reports RESULT_OK with no intent, so on a
     * plain back the caller receives RESULT_OK with null data.
     */
    @Override
    public void onBackPressedSupport() {
        setResult(RESULT_OK);
        super.onBackPressedSupport();
    }
}
