/*
 * Shows a caller-supplied list of CommonMsgBean rows as a picker and returns the user's choice
 * through setResult, choosing its behaviour by comparing the "title" extra to string resources.
 * initEventAndData reads the extras, then initData binds the rows to the adapter and wires the
 * sure button and row taps for the matching mode. The repeat and weekly-work-time modes toggle
 * check flags on the shared resultList and encode them as a digit string under "repeat_week". The
 * plan-mode and condition modes return a "conditionMode" index, and the condition modes add "high"
 * and "low" thresholds, in some cases after an input dialog. Each successful path sets RESULT_OK
 * and finishes the activity.
 */
package com.sysato.labapp.ui.common.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.model.bean.CommonMsgBean;
import com.sysato.labapp.model.bean.SensorListBean;
import com.sysato.labapp.rxtools.dialogs.RxDialogDoubleEdit;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.ui.common.adapter.SelectContentAdapter;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SelectContentActiviy extends SimpleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add)
    TextView btnSure;
    @BindView(R.id.programmer_mode_hint)
    LinearLayout programmerTxt;

    /**
     * The adapter is built over this list, but it is cleared right away and replaced by resultList
     * in every titled mode, so it only backs the adapter when the title matches no mode.
     */
    List<CommonMsgBean> mList = new ArrayList<>();
    int Hierarchy;
    SelectContentAdapter mAdapter;
    /**
     * Read from the "type" extra with a default of 0. In the condition modes a value of 1 skips
     * the input dialogs for rows 0 and 1 and returns fixed thresholds, and the value is also
     * passed to each dialog constructor.
     */
    int type;
    String title;
    int index;
    List<SensorListBean.SensorUnitsBean.SensorsBean> sensorsBeanList;

    @Override
    protected int getLayout() {
        return R.layout.view_select_content_activity;
    }

    List<CommonMsgBean> list = new ArrayList<>();

    @Override
    protected void initEventAndData() {
        type = getIntent().getIntExtra("type",0);
        title = getIntent().getStringExtra("title");
        sensorsBeanList = (List<SensorListBean.SensorUnitsBean.SensorsBean>) getIntent().getSerializableExtra("cmd.search.sensor.list.");
        // The adapter displays this same list object, and row taps toggle its check flags, so the
        // sure buttons read the user's selections straight from it.
        resultList = (List<CommonMsgBean>) getIntent().getSerializableExtra("content_list");
        Hierarchy = getIntent().getIntExtra("Hierarchy",0);
        initMainToolBar(title);

        // The title must be read before initData, because initData picks its mode from it.
        initData();
    }

    /**
     * This is only a default, because initEventAndData replaces it with the "content_list" extra
     * before initData runs.
     */
    List<CommonMsgBean> resultList = new ArrayList<>();

    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SelectContentAdapter(R.layout.view_select_content_adapter_item,mList);
        recyclerView.setAdapter(mAdapter);
        // Clearing after the adapter is built empties the list the adapter holds at that moment,
        // and each mode below then swaps in resultList with setNewData.
        mList.clear();
        // A null or empty title leaves the list empty and returns before the row listener is
        // attached, so the screen has nothing to pick.
        if(TextUtils.isEmpty(title)) return;
        if(title.equals(getString(R.string.add_condition))||title.equals(getString(R.string.modify_value))){
            mAdapter.setNewData(resultList);
        }else if(title.equals(getString(R.string.set_plan_mode))){
            // Plan mode also reveals the programmer-mode hint row.
            programmerTxt.setVisibility(View.VISIBLE);
            mAdapter.setNewData(resultList);
        }else if(title.equals(getString(R.string.repeat))){
            btnSure.setText(getString(R.string.sure));
            btnSure.setVisibility(View.VISIBLE);
            mAdapter.setNewData(resultList);
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This flag is set only when a row after the first is checked, because row 0
                    // is handled by the tap listener as a direct run-once choice and the loop
                    // starts at index 1.
                    boolean isFalg = false;
                    weeks = "";
                    // Result: leading 0, items 6..1 in reverse order, then item 7
                    for (int i=1;i<resultList.size();i++){
                        if(resultList.get(i).isCheck()){
                            isFalg = true;
                            if (i!=7){
                                weeks = "1"+weeks;
                            }else {
                                weeks = weeks+"1";
                            }
                        }else {
                            if (i!=7){
                                weeks = "0"+weeks;
                            }else {
                                weeks = weeks+"0";
                            }
                        }
                    }
                    // With eight rows where rows 1 and 7 are checked, row 1 gives "1", rows 2 to 6
                    // each prepend "0" to give "000001", row 7 appends "1" to give "0000011", and
                    // this line's "0" yields "00000011". The leading 0 differs from the "10000000"
                    // sent for run once.
                    weeks = "0"+weeks;
                    // If nothing is checked, only a toast is shown and the screen stays open.
                    if(!isFalg){
                        ToastUtil.show(getString(R.string.please_repeat_method));
                    }else {
                        Intent intent = new Intent();
                        Logger.i("cycle_weeks" + ":"+ weeks);
                        intent.putExtra("repeat_week",weeks);
                        setResult(RESULT_OK,intent);
                        SelectContentActiviy.this.finish();
                    }
                }
            });
        }else if(title.equals(getString(R.string.set_week_work_time))){
            btnSure.setText(getString(R.string.sure));
            btnSure.setVisibility(View.VISIBLE);
            mAdapter.setNewData(resultList);
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isFalg = false;
                    // weeks is shared with the repeat handler, so it is reset on every click.
                    weeks = "";
                    // Unlike the repeat mode, this loop starts at index 0, keeps the list order
                    // and separates digits with spaces, leaving the trailing space off only at
                    // index 6. With seven rows where the first and last are checked, the result is
                    // "1 0 0 0 0 0 1".
                    for (int i=0;i<resultList.size();i++){
                        if(resultList.get(i).isCheck()){
                            isFalg = true;
                            if (i!=6){
                                weeks = weeks+"1 ";
                            }else {
                                weeks = weeks+"1";
                            }
                        }else {
                            if (i!=6){
                                weeks = weeks+"0 ";
                            }else {
                                weeks = weeks+"0";
                            }
                        }
                    }
                    if(!isFalg){
                        ToastUtil.show(getString(R.string.please_set_week_work_time));
                    }else {
                        Intent intent = new Intent();
                        // This uses the same "repeat_week" key as the repeat mode, although the
                        // format here is space-separated and has no leading digit.
                        intent.putExtra("repeat_week",weeks);
                        setResult(RESULT_OK,intent);
                        SelectContentActiviy.this.finish();
                    }
                }
            });

        }
        // A single listener serves every mode and re-checks the title on each tap. The position i
        // is the row's index in resultList.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Logger.i("position:"+i);
                if(title.equals(getString(R.string.repeat))){
                    // In repeat mode row 0 returns at once with a fixed pattern and the run-once
                    // label as "repeat_info", so it needs no sure press.
                    if(i==0){
                        Intent intent = new Intent();
                        intent.putExtra("repeat_week","10000000");
                        intent.putExtra("repeat_info",getString(R.string.run_once));
                        setResult(RESULT_OK,intent);
                        SelectContentActiviy.this.finish();
                        return;
                    }else {
                        // Toggling changes the shared bean, and setNewData rebinds the same list
                        // so the row redraws with its new check state.
                        resultList.get(i).setCheck(!resultList.get(i).isCheck());
                        mAdapter.setNewData(resultList);
                    }
                }else if(title.equals(getString(R.string.set_week_work_time))){
                    resultList.get(i).setCheck(!resultList.get(i).isCheck());
                    mAdapter.setNewData(resultList);
                }else if(title.equals(getString(R.string.set_plan_mode))){
                    Intent intent = new Intent();
                    // The tapped row index itself becomes the mode that is sent back.
                    intent.putExtra("conditionMode",i);
                    setResult(RESULT_OK,intent);
                    SelectContentActiviy.this.finish();
                }else if(title.equals(getString(R.string.add_condition))||title.equals(getString(R.string.modify_value))){
                    // In the condition modes row 1 asks for a low and a high value in a two-field
                    // dialog, while rows 0 and 2 ask for one value.
                    if(i==1){
                        // When type is 1 no input is asked for, and the result carries fixed
                        // thresholds of high 0.5 and low -1.0 with conditionMode 2 here and
                        // conditionMode 1 for row 0.
                        if(type==1){
                            Intent intent = new Intent();
                            intent.putExtra("conditionMode",2);
                            intent.putExtra("high",0.5);
                            intent.putExtra("low",-1.0);
                            setResult(RESULT_OK,intent);
                            SelectContentActiviy.this.finish();
                        }else {
                            RxDialogDoubleEdit rxDialogDoubleEdit = new RxDialogDoubleEdit(mContext,1,type);
                            rxDialogDoubleEdit.setTitle(getString(R.string.in_two_value_center));
                            rxDialogDoubleEdit.getCancelView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rxDialogDoubleEdit.dismiss();
                                }
                            });
                            // Both fields must be non-empty and high must exceed low, or a toast
                            // is shown and the dialog stays up. For example, low 10 with high 5 is
                            // refused, while low 5 with high 10 returns conditionMode 1 with those
                            // values.
                            rxDialogDoubleEdit.getSureView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String lowStr = rxDialogDoubleEdit.getEditText1().getText().toString().trim();
                                    String highStr = rxDialogDoubleEdit.getEditText2().getText().toString().trim();

                                    if(TextUtils.isEmpty(lowStr)){
                                        ToastUtil.show(getString(R.string.low_threshold_is_null));
                                    }else if(TextUtils.isEmpty(highStr)){
                                        ToastUtil.show(getString(R.string.high_threshold_is_null));
                                    }else {
                                        // The values are parsed only after both emptiness checks
                                        // pass.
                                        double low = Double.parseDouble(lowStr);
                                        double high = Double.parseDouble(highStr);
                                        // Equal values are refused too, because the test is high
                                        // <= low.
                                        if(high<=low){
                                            ToastUtil.show(getString(R.string.high_threshold_must_high_then_low));
                                        }else {
                                            Intent intent = new Intent();
                                            intent.putExtra("conditionMode",i);
                                            intent.putExtra("high",high);
                                            intent.putExtra("low",low);
                                            setResult(RESULT_OK,intent);
                                            SelectContentActiviy.this.finish();
                                        }
                                    }
                                }
                            });
                            rxDialogDoubleEdit.show();
                        }
                    }else if(i==0){
                        if(type==1){
                            Intent intent = new Intent();
                            intent.putExtra("conditionMode",1);
                            intent.putExtra("high",0.5);
                            intent.putExtra("low",-1.0);
                            setResult(RESULT_OK,intent);
                            SelectContentActiviy.this.finish();
                        }else {
                            // For row 0 with any type other than 1, a one-field dialog is shown,
                            // and its single value is later sent as both high and low.
                            RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext,1,type);
                            rxDialogEditSureCancel.setTitle(getString(R.string.less_than_a_cetain_value));
                            rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rxDialogEditSureCancel.dismiss();
                                }
                            });
                            rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String lowStr = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                                    if(TextUtils.isEmpty(lowStr)){
                                        ToastUtil.show(getString(R.string.input_content_is_null));
                                    }else {
                                        double low = Double.parseDouble(lowStr);
                                        // The dialog is closed before the result is set and the
                                        // activity finishes.
                                        rxDialogEditSureCancel.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("conditionMode",i);
                                        intent.putExtra("high",low);
                                        intent.putExtra("low",low);
                                        setResult(RESULT_OK,intent);
                                        SelectContentActiviy.this.finish();
                                    }

                                }
                            });
                            rxDialogEditSureCancel.show();
                        }

                    }else if(i==2){
                        // Row 2 has no type 1 shortcut and always opens the one-field dialog,
                        // copying the entered value into both high and low.
                        RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext,1,type);
                        rxDialogEditSureCancel.setTitle(getString(R.string.greater_than_a_certain_value));
                        rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rxDialogEditSureCancel.dismiss();
                            }
                        });
                        rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String highStr = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                                if(TextUtils.isEmpty(highStr)){
                                    ToastUtil.show(getString(R.string.input_content_is_null));
                                }else {
                                    double high = Double.parseDouble(highStr);
                                    rxDialogEditSureCancel.dismiss();
                                    Intent intent = new Intent();
                                    intent.putExtra("conditionMode",i);
                                    intent.putExtra("high",high);
                                    intent.putExtra("low",high);
                                    setResult(RESULT_OK,intent);
                                    SelectContentActiviy.this.finish();
                                }
                            }
                        });
                        rxDialogEditSureCancel.show();
                    }
                }
            }
        });
    }


    /**
     * Built by the sure handlers of the repeat and weekly-work-time modes and cleared at the start
     * of each click, so it only matters between a handler's loop and the putExtra that sends it.
     */
    String weeks = "";

    /**
     * This only forwards to the superclass, and the screen handles no results of its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
