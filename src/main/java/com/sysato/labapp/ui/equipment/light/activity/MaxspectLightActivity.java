/*
 * Runs a control screen for one light with two modes: an auto mode that lists timed plans and
 * draws them on a 24-hour line chart, and a manual mode with five channel seek bars and an ambient
 * color picker. Data comes in through refreshView, which picks the manual or auto layout from the
 * run mode, and through refreshList, which fills the plan adapter and rebuilds the chart from
 * mPresenter.getAutoList(). User actions go out as presenter calls keyed by the unit name that
 * initEventAndData reads, so that method must run before any handler fires. Channel levels travel
 * as a string of five space-separated numbers, and ambient colors as three numbers on a 0–1023
 * scale that are converted to and from the picker's 0–255 channels. Plan edits go to a separate
 * edit screen and come back through onActivityResult, and a 20-second timer tracks the quick demo
 * started from the play button.
 */
package com.sysato.labapp.ui.equipment.light.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.light.MaxspectLightContract;
import com.sysato.labapp.model.bean.MaxSpectAutoBean;
import com.sysato.labapp.model.bean.MaxspectInfoBean;
import com.sysato.labapp.presenter.equipment.light.MaxspectLightPresenter;
import com.sysato.labapp.rxtools.dialogs.ChoosePickerDialog;
import com.sysato.labapp.ui.equipment.light.adapter.MaxSpectAutoAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.MaxSpectMarkerView;
import com.orhanobut.logger.Logger;
import com.skydoves.colorpickerview.ColorListener;
import com.skydoves.colorpickerview.ColorPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the contract's view callbacks plus the chart gesture and value-selection listeners,
 * which setLineChart registers on lineChart.
 */
public class MaxspectLightActivity extends BaseActivity<MaxspectLightPresenter>implements MaxspectLightContract.View, OnChartGestureListener, OnChartValueSelectedListener{
    @BindView(R.id.toolbar)
   Toolbar toolbar;
    @BindView(R.id.btn_set)
    TextView setTxt;
    @BindView(R.id.maintoolbar_title)
    TextView titleTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.add_plan)
    LinearLayout addLayout;
    @BindView(R.id.no_plan_hint)
    TextView noplanTxt;
    @BindView(R.id.mode_select_layout)
    LinearLayout modeSelectLayout;
    @BindView(R.id.auto_layout)
    LinearLayout autoLayout;
    @BindView(R.id.yellow_seekbar)
    SeekBar yellowSeekBar;
    @BindView(R.id.yellow_add_img)
    ImageView yellowaddImg;
    @BindView(R.id.yellow_minus_img)
    ImageView yellowminusImg;
    @BindView(R.id.yellow_process_txt)
    TextView yellowprogressTxt;
    @BindView(R.id.orange_seekbar)
    SeekBar orangeSeekBar;
    @BindView(R.id.orange_add_img)
    ImageView orangeaddImg;
    @BindView(R.id.orange_minus_img)
    ImageView orangeminusImg;
    @BindView(R.id.orange_process_txt)
    TextView orangeprogressTxt;
    @BindView(R.id.green_add_img)
    ImageView greenaddImg;
    @BindView(R.id.green_minus_img)
    ImageView greenminusImg;
    @BindView(R.id.green_seekbar)
    SeekBar greenSeekBar;
    @BindView(R.id.green_process_txt)
    TextView greenprogressTxt;
    @BindView(R.id.blue_add_img)
    ImageView blueaddImg;
    @BindView(R.id.blue_minus_img)
    ImageView blueminusImg;
    @BindView(R.id.blue_seekbar)
    SeekBar blueSeekBar;
    @BindView(R.id.blue_process_txt)
    TextView blueprogressTxt;
    @BindView(R.id.purple_minus_img)
    ImageView purpleminusImg;
    @BindView(R.id.purple_add_img)
    ImageView purpleaddImg;
    @BindView(R.id.purple_seekbar)
    SeekBar purpleSeekBar;
    @BindView(R.id.purple_process_txt)
    TextView purpleprogressTxt;
    @BindView(R.id.manual_layout)
    LinearLayout mamualLayout;
    @BindView(R.id.auto_buttom_layout)
    LinearLayout autobuttomLayout;
    @BindView(R.id.play_img)
    ImageView playImg;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.manual_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.manual_seek_layout)
    LinearLayout manualseekLayout;
    @BindView(R.id.manual_color_layout)
    RelativeLayout manualColorLayout;
    @BindView(R.id.tab_mainlight)
    RadioButton mainlightRB;
    @BindView(R.id.tab_ambient_light)
    RadioButton ambientRB;
    @BindView(R.id.colorPickerView)
    ColorPickerView colorPickerView;
    @BindView(R.id.color_show_view)
    View colorShowView;
    @BindView(R.id.play_btn)
    LinearLayout playLayout;
    /**
     * True while a quick demo started from the play button counts as running; the play handler
     * sets it, and the timer's onFinish, the stop branch and onResume clear it.
     */
    boolean demoState;
    /**
     * Hour and minute of the chart point last tapped, filled by the value listener installed in
     * setLineChart.
     */
    int time_hr;
    int time_min;

    MaxSpectAutoAdapter mAdapter;
    /**
     * Unit identifier taken from the launching intent's unit_name extra; every presenter command
     * on this screen takes it as its first argument.
     */
    String name;
    String nickname;
    /**
     * Last five-channel string built from the level texts in yellow, orange, green, blue, purple
     * order, for example "40 20 0 75 10".
     */
    String mainlamp;
    /**
     * Chart x of the last tapped point divided by 100, which gives hours as a fraction: 6.5 for
     * 06:30.
     */
    float time;

    /**
     * Formats the time picker's date as HH:mm so the add-plan handler can split it into hour and
     * minute.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HH:mm");

    @Override
    public void showCircleProgress(int type, int time) {
        showProgressDialog(MaxspectLightActivity.this,type);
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
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public Toolbar initMainToolBar(String title) {
        // Installs the toolbar as the action bar with its title hidden, because titleTxt shows the
        // mode name set in refreshView; the back arrow goes to onBackPressedSupport.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });
        return toolbar;
    }

    @Override
    protected void initEventAndData() {
        // The extras are read first because the presenter calls here and in every handler pass
        // name; nickname is only forwarded to the settings screen.
        name=getIntent().getStringExtra("unit_name");
        nickname=getIntent().getStringExtra("nick");
        // The adapter starts with no items; refreshList supplies the plan list later through
        // setNewData.
        mAdapter=new MaxSpectAutoAdapter(R.layout.view_maxspect_auto_adapter,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
//        取消条目变化动画效果
        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setChangeDuration(0);
        // Requests the unit's run info before the chart is configured; setLineChart then draws
        // placeholder data so the chart has content until refreshList rebuilds it.
        mPresenter.searchRuninfo(name,0,0);

        setLineChart();

        // Switches the manual panel between the five seek bars (main-light tab) and the color
        // picker (ambient tab); any other id leaves both panels as they are.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.tab_mainlight:
                        manualseekLayout.setVisibility(View.VISIBLE);
                        manualColorLayout.setVisibility(View.GONE);
                        break;
                    case R.id.tab_ambient_light:
                        manualColorLayout.setVisibility(View.VISIBLE);
                        manualseekLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // All five bars share one listener, which tells them apart by view id.
        yellowSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        orangeSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        greenSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        blueSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        purpleSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);

        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color) {
                // Each picked color is previewed and sent at once, with channels rescaled from
                // 0–255 to 0–1023 by integer division, so 255 becomes 1023 and 128 becomes 513.
                colorShowView.setBackgroundColor(color);

                mPresenter.setManualAmbientLight(name,0,colorPickerView.getColorRGB()[0]*1023/255+" "+colorPickerView.getColorRGB()[1]*1023/255+" "+colorPickerView.getColorRGB()[2]*1023/255);
            }
        });

        // Row taps: the plain layout and the card both open the edit screen for that row, and the
        // delete icon offers a choice between deleting one plan and clearing all of them.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int itemPosition) {
                Intent intent;
                switch (view.getId()){
                    case R.id.layout:
                        intent=new Intent(MaxspectLightActivity.this,MaxSpectAutoEditActivity.class);
                        // This string and atrgb are built from the manual controls and are only
                        // written to the log; the extras actually sent are the tapped plan's own
                        // mainlamp and atrgb from the presenter's list.
                        mainlamp = yellowprogressTxt.getText().toString()+" "+orangeprogressTxt.getText().toString()+" "
                                +greenprogressTxt.getText().toString()+" "+blueprogressTxt.getText().toString()+" "+purpleprogressTxt.getText().toString();

                        String atrgb = colorPickerView.getColorRGB()[0]*1023/255+" "+colorPickerView.getColorRGB()[1]*1023/255+" "+colorPickerView.getColorRGB()[2]*1023/255;

                        intent.putExtra("mainlamp",mPresenter.getAutoList().get(itemPosition).getMainlamp());
                        intent.putExtra("atrgb",mPresenter.getAutoList().get(itemPosition).getAtrgb());
                        // The position goes to the edit screen and comes back, so onActivityResult
                        // can find the same plan in getAutoList().
                        intent.putExtra("position",itemPosition);
                       Logger.i("传过去："+mainlamp+"-"+atrgb+"-");
                        // The request is matched in onActivityResult, which writes the edited plan
                        // back under the same position.
                        startActivityForResult(intent, AppConstants.TO_MAXSPECT_AUTO_EDIT_ACT);
                        break;
                    case R.id.delete_img:
                        // Option 0 deletes the tapped plan and option 1 clears all points,
                        // matching the i checks in sure below.
                        String[] strings=new String[]{getString(R.string.delete),getString(R.string.light_clear_points)};
                        final ChoosePickerDialog choosePickerDialog=new ChoosePickerDialog(mContext,false,strings);
                        choosePickerDialog.setClick(new ChoosePickerDialog.OnClickListener() {
                            @Override
                            public void sure(int i) {
                                if(i==1){
                                    mPresenter.clearAutoParam(name);
                                }else {
                                    // Deletion is addressed by the plan's getIndex() value, not
                                    // its list position, and is sent as a JSON object such as
                                    // {"index":3}.
                                    String plans="{\"index\":"+mPresenter.getAutoList().get(itemPosition).getIndex()+"}";
                                    mPresenter.delAutoParam(name,plans);
                                }
                                choosePickerDialog.dismiss();
                            }

                            @Override
                            public void cancel() {
                                choosePickerDialog.dismiss();
                            }
                        });
                        choosePickerDialog.show();
                        break;
                    case R.id.cardview:
                        Intent intent2=new Intent(MaxspectLightActivity.this,MaxSpectAutoEditActivity.class);
                        mainlamp = yellowprogressTxt.getText().toString()+" "+orangeprogressTxt.getText().toString()+" "
                                +greenprogressTxt.getText().toString()+" "+blueprogressTxt.getText().toString()+" "+purpleprogressTxt.getText().toString();

                        String atrgb1 = colorPickerView.getColorRGB()[0]*1023/255+" "+colorPickerView.getColorRGB()[1]*1023/255+" "+colorPickerView.getColorRGB()[2]*1023/255;

                        intent2.putExtra("mainlamp",mPresenter.getAutoList().get(itemPosition).getMainlamp());
                        intent2.putExtra("atrgb",mPresenter.getAutoList().get(itemPosition).getAtrgb());
                        intent2.putExtra("position",itemPosition);
                        // The is_manual flag is the only difference from the layout branch above.
                        intent2.putExtra("is_manual",true);
                        Logger.i("传过去："+mainlamp+"-"+atrgb1+"-");
                        startActivityForResult(intent2, AppConstants.TO_MAXSPECT_AUTO_EDIT_ACT);
                        break;
                }
            }
        });
    }

    /**
     * Configures lineChart once: the listeners, the marker, the axes over x values 0–2400 where
     * 100 units are one hour, and a flat placeholder line.
     */
    private void setLineChart(){
        lineChart.setOnChartGestureListener(MaxspectLightActivity.this);
        lineChart.setOnChartValueSelectedListener(MaxspectLightActivity.this);

        lineChart.setDrawGridBackground(false);

        // no description text
        lineChart.getDescription().setEnabled(false);
        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);

        lineChart.setPinchZoom(true);
        lineChart.setDescription(null);

        MaxSpectMarkerView mv = new MaxSpectMarkerView(MaxspectLightActivity.this, R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        // This anonymous listener takes the place of the one registered above and turns a tapped
        // point's x into a time of day.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // x is in hundredths of an hour: x 650 gives time 6.5, hr 6, fraction 0.5 and min
                // 30.
                time=entry.getX()/100;
                float where= entry.getY();
                int hr=(int)time;
                float pointX=time-hr;
                int min=(int)(pointX*60);
                time_hr=hr;
                time_min=min;
                String timeString;
                // The four branches zero-pad the hour and the minute, so the example above gives
                // "06:30".
                if(hr<10&&min<10){
                     timeString="0"+hr+":0"+min;
                }else if(hr<10&&min>=10){
                     timeString="0"+hr+":"+min;
                }else if(hr>=10&&min<10){
                     timeString=hr+":0"+min;
                }else {
                     timeString=hr+":"+min;
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        // The left axis is fixed to 0–100 with percent labels, the same range the plus/minus
        // handlers allow for channel levels.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setValueFormatter(new PercentFormatter());
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGridColor(Color.parseColor("#b2b2b2"));

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setGridColor(Color.WHITE);
        rightAxis.setTextColor(Color.WHITE);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setDrawAxisLine(true);
        // Six labels are requested, but the formatter below names only exact multiples of 400.
        xAxis.setLabelCount(6);
        xAxis.setGridColor(Color.parseColor("#b2b2b2"));

        // Maps x 0, 400, …, 2400 to 00:00 through 24:00 in 4-hour steps; any other value, such as
        // 650, falls back to "00:00".
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String weekly="00:00";
                if(value==0){
                    weekly="00:00";
                }else if(value==400){
                    weekly="04:00";
                }else if(value==800){
                    weekly="08:00";
                }else if(value==1200){
                    weekly="12:00";
                }else if(value==1600){
                    weekly="16:00";
                }else if(value==2000){
                    weekly="20:00";
                }else if(value==2400){
                    weekly="24:00";
                }
                return weekly;
            }
        });

        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        // Draws 2401 points at y 100 as a white placeholder line before any plan data is known.
        setFirstData(2400,100);
    }

    /**
     * Fills or replaces dataset 0 with count + 1 points at x 0..count, all at y 100.
     */
    private void setFirstData(int count, float range1) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i <= count; i++) {
            values.add(new Entry(i, 100));
        }
        // If the chart already has a dataset, its values are swapped in place, and both the data
        // and the chart are notified so the axes and drawing recompute; otherwise a new styled set
        // is created.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        }else {
            LineDataSet set = new LineDataSet(values, "");
            set.setColor(Color.WHITE);
            set.setLineWidth(1.3f);
            set.setDrawCircleHole(false);
            set.setValueTextSize(9f);
            set.setFormLineWidth(1f);
            set.setDrawCircles(false);
            set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set.setFormSize(15.f);
            // Tapping draws only a red vertical highlight line, with no horizontal one.
            set.setHighLightColor(Color.RED);
            set.setDrawVerticalHighlightIndicator(true);
            set.setHighlightLineWidth(1f);
            set.setDrawHorizontalHighlightIndicator(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set);
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
            lineChart.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the chart from the presenter's plan list as seven datasets: an invisible full-day
     * line at 100 that carries the highlight cursor, five channel curves, and a row of plan dots
     * at y 0.
     */
    private void setData(int count, float range1) {
        lineChart.setData(null);

        // One point per x from 0 to count at y 100, so a tap anywhere across the day lands on the
        // only dataset with highlighting enabled.
        ArrayList<Entry> valuess = new ArrayList<Entry>();
        for (int i = 0; i <= count; i++) {
            valuess.add(new Entry(i, 100));
        }

        // values[0..4] are the five channel curves and values[5] is the dot row, each with one
        // entry per plan in list order.
        ArrayList<ArrayList<Entry>> values=new ArrayList<ArrayList<Entry>>();
        for(int i=0;i<6;i++){
            if(i==(6))continue;
            ArrayList<Entry> values1 = new ArrayList<Entry>();
           for(int j=0;j<mPresenter.getAutoList().size();j++){
              int i1=(mPresenter.getAutoList().get(j).getHr()*3600);
               // A plan's x is its seconds since midnight divided by 36, which equals hundredths
               // of an hour: 06:30 gives (21600 + 1800) / 36 = 650.
               float whitex= (i1 + mPresenter.getAutoList().get(j).getMin() * 60) / 36.0f;
               float whutey=0;
               // The sixth series stays at y 0 so its dots sit on the bottom axis.
               if(i==5){
                   whutey=0;
               }else if(!mPresenter.getAutoList().get(j).getMainlamp().equals("null")){
                   whutey=Float.parseFloat(mPresenter.getAutoList().get(j).getMainlamp().split(" ")[i]);
               }
               values1.add(new Entry(whitex, whutey));
           }
            values.add(values1);
        }


        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            LineDataSet set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(2);
            LineDataSet set3 = (LineDataSet) lineChart.getData().getDataSetByIndex(3);
            LineDataSet set4 = (LineDataSet) lineChart.getData().getDataSetByIndex(4);
            LineDataSet set5 = (LineDataSet) lineChart.getData().getDataSetByIndex(5);
            LineDataSet set6 = (LineDataSet) lineChart.getData().getDataSetByIndex(6);
            LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set.setValues(valuess);
            set1.setValues(values.get(0));
            set2.setValues(values.get(1));
            set3.setValues(values.get(2));
            set4.setValues(values.get(3));
            set5.setValues(values.get(4));
            set6.setValues(values.get(5));
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet set = new LineDataSet(valuess, "");
            // Fully transparent, so this set shows only its #00afff highlight line when a point is
            // tapped.
            set.setColor(Color.argb(0, 0, 0, 0));
            set.setDrawCircleHole(false);
            set.setValueTextSize(9f);
            set.setFormLineWidth(1f);
            set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set.setFormSize(15.f);
//            光标线条颜色
            set.setDrawCircles(false);
            set.setDrawVerticalHighlightIndicator(true);

            set.setHighLightColor(Color.parseColor("#00afff"));
            set.setHighlightLineWidth(1.3f);
            set.setDrawHorizontalHighlightIndicator(false);

        // create a dataset and give it a type
            LineDataSet set1 =new LineDataSet(values.get(0), "");
            set1.setColor(Color.parseColor("#feffa0"));
            set1.setLineWidth(1.3f);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setValueTextSize(9f);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);

            LineDataSet set2 = new LineDataSet(values.get(1), "");
            set2.setColor(Color.parseColor("#fcac0a"));
            set2.setLineWidth(1.3f);
            set2.setDrawCircleHole(false);
            set2.setValueTextSize(9f);
            set2.setDrawCircles(false);
            set2.setFormLineWidth(1f);
            set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set2.setFormSize(15.f);
            set2.setDrawValues(false);
            set2.setHighlightEnabled(false);

            LineDataSet set3 = new LineDataSet(values.get(2), "");
            set3.setColor(Color.parseColor("#1c9c65"));
            set3.setLineWidth(1.3f);
            set3.setDrawCircleHole(false);
            set3.setDrawCircles(false);
            set3.setValueTextSize(9f);
            set3.setFormLineWidth(1f);
            set3.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set3.setFormSize(15.f);
            set3.setDrawValues(false);
            set3.setHighlightEnabled(false);

            LineDataSet set4 = new LineDataSet(values.get(3), "");
            set4.setColor(Color.parseColor("#2b91db"));
            set4.setLineWidth(1.3f);
            set4.setDrawCircleHole(false);
            set4.setDrawCircles(false);
            set4.setValueTextSize(9f);
            set4.setFormLineWidth(1f);
            set4.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set4.setFormSize(15.f);
            set4.setDrawValues(false);
            set4.setHighlightEnabled(false);

            LineDataSet set5 = new LineDataSet(values.get(4), "");
            set5.setColor(Color.parseColor("#9d8ec1"));
            set5.setLineWidth(1.3f);
            set5.setDrawCircleHole(false);
            set5.setDrawCircles(false);
            set5.setValueTextSize(9f);
            set5.setFormLineWidth(1f);
            set5.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set5.setFormSize(15.f);
            set5.setDrawValues(false);
            set5.setHighlightEnabled(false);



            // The dot row: each plan's circle takes its ambient color, scaled from 0–1023 back to
            // 0–255, while the connecting line is transparent.
            LineDataSet set6 = new LineDataSet(values.get(5), "");
            int color[] = new int[mPresenter.getAutoList().size()];
            int color1[] = new int[mPresenter.getAutoList().size()];
            for (int i = 0; i < color.length; i++) {
                if (!mPresenter.getAutoList().get(i).getAtrgb().equals("null")) {
                    // Integer division truncates, so a color loses a step on the round trip from
                    // the picker: 128 goes out as 513 and comes back as 127, since 513 × 255 /
                    // 1023 = 127.87.
                    color[i] = Color.rgb(Integer.parseInt(mPresenter.getAutoList().get(i).getAtrgb().split(" ")[0])*255/1023,Integer.parseInt(mPresenter.getAutoList().get(i).getAtrgb().split(" ")[1])*255/1023,Integer.parseInt(mPresenter.getAutoList().get(i).getAtrgb().split(" ")[2])*255/1023);
                    Logger.i("color[i]："+color[i]);
                } else {
                    // A plan whose atrgb is the literal text "null" gets a red dot.
                    color[i] = Color.RED;
                }
                color1[i]=Color.TRANSPARENT;
            }
            set6.setCircleColors(color);
            set6.setColors(color1);
            set6.setLineWidth(1.3f);
            set6.setDrawCircleHole(true);
            set6.setCircleRadius(3f);
            set6.setDrawCircles(true);
            set6.setValueTextSize(9f);
            set6.setFormLineWidth(1f);
            set6.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set6.setFormSize(15.f);
            set6.setDrawValues(false);
            set6.setHighlightEnabled(false);

            // This order fixes the indexes that the update branch above reads back: 0 for the
            // backing line, 1–5 for the channel tokens in mainlamp order, and 6 for the dots.
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set);
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set4);
            dataSets.add(set5);
            dataSets.add(set6);
            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // set data
            lineChart.setData(data);
            lineChart.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_maxspect_light_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen resets the play button to idle; a timer that is still counting
        // will later call onFinish, which sets the same state.
        demoState=false;
        playImg.setBackgroundResource(R.mipmap.light_play);
    }

    @Override
    public void refreshView(MaxspectInfoBean bean) {
        // Run mode 1 shows the manual panel and run mode 2 shows the auto list and chart; any
        // other value leaves the layout as it was.
        if (bean.getRunmode()==1){
            autobuttomLayout.setVisibility(View.GONE);
            autoLayout.setVisibility(View.GONE);
            mamualLayout.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
            titleTxt.setText(getString(R.string.manual_mode));
            String mainlamp=bean.getManual().getMainlamp();
            // A string is split only if it holds a space, and it must then hold five integer
            // tokens; each seek bar and its text get the same token.
            if(mainlamp.contains(" ")){
                yellowSeekBar.setProgress(Integer.parseInt(mainlamp.split(" ")[0]));
                yellowprogressTxt.setText(mainlamp.split(" ")[0]);
                orangeSeekBar.setProgress(Integer.parseInt(mainlamp.split(" ")[1]));
                orangeprogressTxt.setText(mainlamp.split(" ")[1]);
                greenSeekBar.setProgress(Integer.parseInt(mainlamp.split(" ")[2]));
                greenprogressTxt.setText(mainlamp.split(" ")[2]);
                blueSeekBar.setProgress(Integer.parseInt(mainlamp.split(" ")[3]));
                blueprogressTxt.setText(mainlamp.split(" ")[3]);
                purpleSeekBar.setProgress(Integer.parseInt(mainlamp.split(" ")[4]));
                purpleprogressTxt.setText(mainlamp.split(" ")[4]);

                // The ambient color is shown only when the main levels were parsed, and it is
                // scaled from 0–1023 to 0–255, so 1023 gives 255.
                if(bean.getManual().getAtrgb().contains(" ")){
                    int CR = Integer.parseInt(bean.getManual().getAtrgb().split(" ")[0])*255/1023;
                    int CG = Integer.parseInt(bean.getManual().getAtrgb().split(" ")[1])*255/1023;
                    int CB = Integer.parseInt(bean.getManual().getAtrgb().split(" ")[2])*255/1023;

                    colorShowView.setBackgroundColor(Color.rgb(CR,CG,CB));
                }
            }
        }else if (bean.getRunmode()==2){
            // Auto mode hides the manual panel and its tabs; the plan list and chart are filled by
            // refreshList.
            autobuttomLayout.setVisibility(View.VISIBLE);
            autoLayout.setVisibility(View.VISIBLE);
            mamualLayout.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            titleTxt.setText(getString(R.string.auto_mode));
        }
    }

    @Override
    public void refreshList(List<MaxSpectAutoBean> data) {
        // An empty list shows the no-plan hint, but the chart is still rebuilt, leaving only the
        // backing line and empty curves.
        if(data.size()==0){
            noplanTxt.setVisibility(View.VISIBLE);
        }else {
            noplanTxt.setVisibility(View.GONE);
        }

        mAdapter.setNewData(data);
        // setData reads mPresenter.getAutoList() rather than data, so it relies on the presenter's
        // list matching what the adapter was just given.
        setData(2400,100);
        lineChart.invalidate();
    }

    /**
     * Returns the unit name from the launching intent, or null if the unit_name extra was missing.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * The switch handles the plus/minus icons, the mode selector, the settings button, the play
     * button and the add-plan row; while the network is down only a toast is shown and nothing is
     * sent.
     */
    @OnClick({2131756459, 2131756460, 2131756465, 2131756467, 2131756457, 2131756458, 2131756438, 2131756436,
            2131756442, 2131756440, 2131756446, 2131756444, 2131756450, 2131756448, 2131756454, 2131756452})
    public void Click(View view){
        if(!SystemUtil.isNetworkConnected()){
            ToastUtil.show(getString(R.string.net_is_disconnected));
        }else {
            switch (view.getId()){

                // Each plus/minus pair steps its channel by 1 within 0–100, reading the current
                // level back from its text, then updates text and bar together and sends all five
                // levels; at a limit nothing is sent. For example, yellow at 37 with minus becomes
                // 36 and sends "36 …".
                case R.id.yellow_minus_img:
                    int progressy=Integer.parseInt(yellowprogressTxt.getText().toString());
                    if(progressy>0){
                        progressy--;
                        yellowprogressTxt.setText(progressy+"");
                        yellowSeekBar.setProgress(progressy);
                        setManualMain();
                    }
                    break;
                case R.id.yellow_add_img:
                    int progressy1=Integer.parseInt(yellowprogressTxt.getText().toString());
                    if(progressy1<100){
                        progressy1++;
                        yellowprogressTxt.setText(progressy1+"");
                        yellowSeekBar.setProgress(progressy1);
                        setManualMain();
                    }
                    break;

                case R.id.orange_minus_img:
                    int progresso=Integer.parseInt(orangeprogressTxt.getText().toString());
                    if(progresso>0){
                        progresso--;
                        orangeprogressTxt.setText(progresso+"");
                        orangeSeekBar.setProgress(progresso);
                        setManualMain();
                    }
                    break;
                case R.id.orange_add_img:
                    int progresso1=Integer.parseInt(orangeprogressTxt.getText().toString());
                    if(progresso1<100){
                        progresso1++;
                        orangeprogressTxt.setText(progresso1+"");
                        orangeSeekBar.setProgress(progresso1);
                        setManualMain();
                    }
                    break;

                case R.id.green_minus_img:
                    int progressg=Integer.parseInt(greenprogressTxt.getText().toString());
                    if(progressg>0){
                        progressg--;
                        greenprogressTxt.setText(progressg+"");
                        greenSeekBar.setProgress(progressg);
                        setManualMain();
                    }
                    break;
                case R.id.green_add_img:
                    int progressg1=Integer.parseInt(greenprogressTxt.getText().toString());
                    if(progressg1<100){
                        progressg1++;
                        greenprogressTxt.setText(progressg1+"");
                        greenSeekBar.setProgress(progressg1);
                        setManualMain();
                    }
                    break;

                case R.id.blue_minus_img:
                    int progressb=Integer.parseInt(blueprogressTxt.getText().toString());
                    if(progressb>0){
                        progressb--;
                        blueprogressTxt.setText(progressb+"");
                        blueSeekBar.setProgress(progressb);
                        setManualMain();
                    }
                    break;
                case R.id.blue_add_img:
                    int progressb1=Integer.parseInt(blueprogressTxt.getText().toString());
                    if(progressb1<100){
                        progressb1++;
                        blueprogressTxt.setText(progressb1+"");
                        blueSeekBar.setProgress(progressb1);
                        setManualMain();
                    }
                    break;

                case R.id.purple_minus_img:
                    int progressp=Integer.parseInt(purpleprogressTxt.getText().toString());
                    if(progressp>0){
                        progressp--;
                        purpleprogressTxt.setText(progressp+"");
                        purpleSeekBar.setProgress(progressp);
                        setManualMain();
                    }
                    break;
                case R.id.purple_add_img:
                    int progressp1=Integer.parseInt(purpleprogressTxt.getText().toString());
                    if(progressp1<100){
                        progressp1++;
                        purpleprogressTxt.setText(progressp1+"");
                        purpleSeekBar.setProgress(progressp1);
                        setManualMain();
                    }
                    break;

                case R.id.mode_select_layout:
                    String[] strings=new String[]{getString(R.string.auto_mode),getString(R.string.manual_mode)};
                    final ChoosePickerDialog choosePickerDialog1=new ChoosePickerDialog(mContext,false,strings);
                    choosePickerDialog1.setClick(new ChoosePickerDialog.OnClickListener() {
                        @Override
                        public void sure(int i) {
                            // Choice 0 (auto) sends mode 2 and choice 1 (manual) sends mode 1, the
                            // same codes refreshView switches on.
                            if(i==0){
                                mPresenter.setMode(name,2);
                            }else if(i==1){
                                mPresenter.setMode(name,1);
                            }
                            choosePickerDialog1.dismiss();
                        }

                        @Override
                        public void cancel() {
                            choosePickerDialog1.dismiss();
                        }
                    });
                    choosePickerDialog1.show();
                    break;
                case R.id.btn_set:
                    // Passes both the unit name and the nickname to the settings screen.
                    Intent intentS=new Intent(MaxspectLightActivity.this,MaxSpectSetActivity.class);
                    intentS.putExtra("name",name);
                    intentS.putExtra("nickname",nickname);
                    // The request closes this screen when the settings screen returns RESULT_OK.
                    startActivityForResult(intentS,AppConstants.TO_MAXSPECT_LIGHT_SET_ACT);
                    break;
                case R.id.play_btn:

                    // Stops any running demo timer and calls onFinish by hand, so the icon and
                    // demoState reset; the state from before the reset picks start or exit below.
                    boolean demoRunning=demoState;
                    if(myCountDownTimer!=null){
                        myCountDownTimer.cancel();
                        myCountDownTimer.onFinish();
                        myCountDownTimer=null;
                    }

                        if (!demoRunning) {
                            String current=AppUtils.getCurrentTime("HH:mm:ss");
                            int hour=0,min=0,sec=0;
                            if(current.contains(":")){
                                hour=Integer.parseInt(current.split(":")[0]);
                                min=Integer.parseInt(current.split(":")[1]);
                                sec=Integer.parseInt(current.split(":")[2]);
                            }

                            mPresenter.setQuickDemonstration(name,0,0,20,0,0,0);
                            demoState=true;
                            playImg.setBackgroundResource(R.mipmap.light_pause);
                            // The timer runs for 20 s with 1 s ticks; when it ends, onFinish shows
                            // the play icon again without sending anything to the light.
                            myCountDownTimer=new MyCountDownTimer(20*1000,1*1000);
                            myCountDownTimer.start();
                        }else {
                            // Stopping sends an exit command and resets the icon at once; the
                            // timer was already cancelled above.
                            mPresenter.exitQuickDemonstration(name);
                            demoState=false;
                            playImg.setBackgroundResource(R.mipmap.light_play);
                        }

                    break;

                case R.id.add_plan:

                    // A unit holds at most 24 plans; at 24 a toast replaces the picker.
                    if(mPresenter.getAutoList().size()==24){
                        ToastUtil.show(getString(R.string.plan_num_limit_24));
                    }else {

                        Calendar calendar=Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        // The picker shows only hour and minute wheels, and a confirmed time adds
                        // a plan with all five channels and the ambient color at 0.
                        TimePickerView timePickerView1 = new TimePickerBuilder(MaxspectLightActivity.this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                String time=simpleDateFormat.format(date);
                                String starthour=time.split(":")[0];
                                String startminute=time.split(":")[1];
                                // For 07:05 the plan sent is {"hr":7,"min":5,"mainlamp":"0 0 0 0
                                // 0","atmode":0,"atrgb":"0 0 0"}, because parseInt drops the
                                // leading zeros.
                                String plans="{\"hr\":"+Integer.parseInt(starthour)+",\"min\":"+Integer.parseInt(startminute)+",\"mainlamp\":\"0 0 0 0 0\",\"atmode\":0,\"atrgb\":\"0 0 0\"}";
                                mPresenter.addAutoParam(name,plans);
                            }
                        })
                                .setType(new boolean[]{false, false, false, true, true, false})
                                .setCancelText(getString(R.string.cancel))
                                .setSubmitText(getString(R.string.sure))
                                .setContentTextSize(18)
                                .setTitleSize(20)
                                .setTitleText("")
                                .setSubCalSize(17)
                                .setOutSideCancelable(false)
                                .isCyclic(true)
                                .setSubmitColor(Color.parseColor("#00aeff"))
                                .setCancelColor(Color.parseColor("#00aeff"))
                                .setTextColorCenter(Color.parseColor("#333333"))
                                .setTitleBgColor(Color.WHITE)
                                .setLabel("", "", "", "", "", "")
                                .isCenterLabel(false)
                                .isDialog(false) //是否显示为对话框样式
                                .build();
                        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), Integer.parseInt(AppUtils.getCurrentTime("HH:mm:ss").split(":")[2]), 0);
                        timePickerView1.setDate(calendar);
                        timePickerView1.show();
                    }
                    break;
            }
        }
    }

    /**
     * Sends all five levels as read from the texts, so callers must set the changed channel's text
     * before calling this.
     */
    private void setManualMain(){
        mainlamp = yellowprogressTxt.getText().toString()+" "+orangeprogressTxt.getText().toString()+" "
                +greenprogressTxt.getText().toString()+" "+blueprogressTxt.getText().toString()+" "+purpleprogressTxt.getText().toString();
        mPresenter.setManualMainLight(name,mainlamp);
    }

    /**
     * Dragging only copies the progress into the channel text; a setProgress call from refreshView
     * or a plus/minus icon also arrives here and rewrites the same text.
     */
    SeekBar.OnSeekBarChangeListener mSeekBarChangeListener= new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            switch (seekBar.getId()){
                case R.id.yellow_seekbar:
                    yellowSeekBar.setProgress(seekBar.getProgress());
                    yellowprogressTxt.setText(""+seekBar.getProgress());
                    break;
                case R.id.orange_seekbar:
                    orangeSeekBar.setProgress(seekBar.getProgress());
                    orangeprogressTxt.setText(""+seekBar.getProgress());
                    break;
                case R.id.green_seekbar:
                    greenSeekBar.setProgress(seekBar.getProgress());
                    greenprogressTxt.setText(""+seekBar.getProgress());
                    break;
                case R.id.blue_seekbar:
                    blueSeekBar.setProgress(seekBar.getProgress());
                    blueprogressTxt.setText(""+seekBar.getProgress());
                    break;
                case R.id.purple_seekbar:
                    purpleSeekBar.setProgress(seekBar.getProgress());
                    purpleprogressTxt.setText(""+seekBar.getProgress());
                    break;
            }
        }
//        开始拖动SeekBar指示器
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
//        停止拖动SeekBar指示器
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Sending only when the drag is released keeps a drag from producing one command for
            // each step.
            setManualMain();
        }

    };

    /**
     * Results count only with RESULT_OK; a cancelled edit changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AppConstants.TO_MAXSPECT_AUTO_EDIT_ACT:
                    if (data!=null) {
                        String mainlamps = data.getStringExtra("mainlamp");
                        String atrgb = data.getStringExtra("atrgb");
                        // Falls back to 0 if the edit screen returned no position.
                        int position=data.getIntExtra("position",0);
                        try {
                            Logger.i("返回的mainlamps："+mainlamps+"-atrgb:"+atrgb);
                            // Rebuilds the whole plan, keeping its index, hour and minute and
                            // taking the returned mainlamp and atrgb, for example
                            // {"index":2,"hr":6,"min":30,"mainlamp":"40 20 0 75
                            // 10","atmode":0,"atrgb":"0 0 1023"}.
                            String plans="{\"index\":" + mPresenter.getAutoList().get(position).getIndex() + ",\"hr\":" + mPresenter.getAutoList().get(position).getHr() + ",\"min\":" + mPresenter.getAutoList().get(position).getMin() + ",\"mainlamp\":\""+mainlamps+"\",\"atmode\":0,\"atrgb\":\"" + atrgb + "\"}";
                            mPresenter.setAutoParam(name,plans);
                        } catch (Exception e) {
                            // Any exception here, such as a position that is no longer in the
                            // list, is logged and the edit is dropped.
                            Logger.i("error:"+e.getMessage());
                        }
                    }
                    break;

                case AppConstants.TO_MAXSPECT_LIGHT_SET_ACT:
                    finish();
                    break;
            }
        }
    }

    /**
     * Left empty to satisfy OnChartValueSelectedListener; the chart's selection handling is in the
     * listener set inside setLineChart.
     */
    public void onValueSelected(Entry entry, Highlight highlight) {

    }

    public void onNothingSelected() {

    }

    /**
     * The gesture callbacks are required by OnChartGestureListener and do nothing.
     */
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    public void onChartLongPressed(MotionEvent me) {

    }

    public void onChartDoubleTapped(MotionEvent me) {

    }

    public void onChartSingleTapped(MotionEvent me) {

    }

    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so a demo timer that still runs onFinish afterwards leaves
        // the views alone.
        isDestory=true;
        super.onDestroy();
    }

    boolean isDestory;
    /**
     * The running demo timer, or null; the play handler cancels and clears it before it starts or
     * stops a demo.
     */
    MyCountDownTimer myCountDownTimer;
    /**
     * Counts down the demo length; onTick does nothing, and only the end of the countdown changes
     * state.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // onFinish runs both when the countdown ends and when the play handler calls it
            // directly, so it only resets the icon and demoState, and after onDestroy it does
            // nothing.
            if(!isDestory){
                demoState = false;
                playImg.setBackgroundResource(R.mipmap.light_play);
            }
        }
    }
}
