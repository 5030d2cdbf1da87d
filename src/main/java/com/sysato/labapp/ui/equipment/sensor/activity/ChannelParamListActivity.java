/*
 * Lists sensor channels in groups that always stay expanded, and hands the tapped sensor back to
 * the calling screen as an activity result. Intent extras set the mode. Title and is_rainforest
 * pick the query code passed to the presenter, and name_list names sensors to hide. The presenter
 * delivers groups through refreshView, which filters them into shownGroupList, the list the
 * adapter reads. When the title is the add-condition text, a tap first opens a condition picker.
 * Its result is then forwarded together with the sensor remembered in sensorsBean.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sensor.ChannelParamListContract;
import com.sysato.labapp.model.bean.CommonMsgBean;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.presenter.equipment.sensor.ChannelParamListPresenter;
import com.sysato.labapp.ui.common.activity.SelectContentActiviy;
import com.sysato.labapp.ui.equipment.sensor.adapter.SensorExpandListAdapter;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelParamListActivity extends BaseActivity<ChannelParamListPresenter> implements ChannelParamListContract.View {
    @BindView(R.id.expand_listview)
    ExpandableListView expandableListView;


    /**
     * Holds only non-empty groups and is shared by reference with the adapter, so it is refilled
     * in place rather than replaced.
     */
    List<List<SensorChannleBean.DetailBean.SensorsBean>> shownGroupList = new ArrayList<>();
    SensorExpandListAdapter mAdpater;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    String title;
    String unitName;
    List<String> nameList;
    boolean isRainforest;
   boolean isSwitch;


    @Override
    protected void initEventAndData() {
        title = getIntent().getStringExtra("title");
        unitName = getIntent().getStringExtra("unit_name");
        // Unchecked cast of a serializable extra. If the extra is absent it is null, and
        // refreshView then removes nothing.
        nameList = (List<String>) getIntent().getSerializableExtra("name_list");
        isRainforest = getIntent().getBooleanExtra("is_rainforest", false);
        isSwitch = getIntent().getBooleanExtra("is_switch", false);
        // Query code: 4 for the rainforest case and 1 for any other titled screen. Without a
        // title, code 0 is used under the default param_list heading.
        if (!TextUtils.isEmpty(title)) {

            initMainToolBar(title);
            if (isRainforest) {
                mPresenter.searchSesnorList(4);
            } else {
                mPresenter.searchSesnorList(1);
            }

        } else {
            initMainToolBar(getString(R.string.param_list));
            mPresenter.searchSesnorList(0);
        }

        // The adapter holds the same shownGroupList that refreshView clears and refills, so it
        // must be notified rather than recreated.
        mAdpater = new SensorExpandListAdapter(this, shownGroupList,isSwitch);
        expandableListView.setAdapter(mAdpater);
        //取消点击展开动画
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so tapping a header never collapses it.
                // Together with expanding every group in refreshView, all children stay visible.
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Add-condition mode is detected by comparing the title with the localized
                // add_condition string, so it depends on the caller passing that same string.
                if (!TextUtils.isEmpty(title) && title.equals(getString(R.string.add_condition))) {
                    Intent intent = new Intent(ChannelParamListActivity.this, SelectContentActiviy.class);
                    CommonMsgBean commonMsgBeanNormal = new CommonMsgBean();
                    List<CommonMsgBean> list = new ArrayList<>();
                    // Type 1 sensors get two choices, normal and alert. Every other type gets
                    // three threshold choices: below a value, between two values, and above a
                    // value. Only the first entry has its check hidden.
                    if (shownGroupList.get(groupPosition).get(childPosition).getType() == 1) {

                        list.clear();
                        commonMsgBeanNormal.setContent(getString(R.string.normal));
                        commonMsgBeanNormal.setShowCheck(false);
                        list.add(commonMsgBeanNormal);
                        CommonMsgBean msgBeanAlert = new CommonMsgBean();
                        msgBeanAlert.setContent(getString(R.string.alert));
                        list.add(msgBeanAlert);
                    } else {
                        list.clear();
                        commonMsgBeanNormal.setContent(getString(R.string.less_than_a_cetain_value));
                        commonMsgBeanNormal.setShowCheck(false);
                        list.add(commonMsgBeanNormal);
                        CommonMsgBean msgBeanOther1 = new CommonMsgBean();
                        msgBeanOther1.setContent(getString(R.string.in_two_value_center));
                        list.add(msgBeanOther1);
                        CommonMsgBean msgBeanOther2 = new CommonMsgBean();
                        msgBeanOther2.setContent(getString(R.string.greater_than_a_certain_value));
                        list.add(msgBeanOther2);


                    }

                    intent.putExtra("title", getString(R.string.add_condition));
                    intent.putExtra("content_list", (Serializable) list);
                    // The sensor type is passed along so the picker knows which set of choices it
                    // received.
                    intent.putExtra("type", shownGroupList.get(groupPosition).get(childPosition).getType());
                    // Must be stored before the picker opens, because onActivityResult attaches
                    // this sensor to the result it returns.
                    sensorsBean = shownGroupList.get(groupPosition).get(childPosition);
                    ChannelParamListActivity.this.startActivityForResult(intent, AppConstants.TO_SELECT_CONTENT_ACT);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("sensorinfo", shownGroupList.get(groupPosition).get(childPosition));
                    // Outside add-condition mode the sensor is returned at once with isadd set and
                    // no condition fields.
                    intent.putExtra("isadd", true);
                    setResult(RESULT_OK, intent);
                    finish();

                }
                return false;
            }
        });

        // The dialog uses message id 0 and is dismissed after 2300 ms, whether or not refreshView
        // has run by then.
        showCircleProgress(0,2300);

    }

    @Override
    protected int getLayout() {
        return R.layout.view_sensor_channel_list_view;
    }

    @Override
    public void refreshView(List<List<SensorChannleBean.DetailBean.SensorsBean>> groupList) {


        // Drop the first sensor in each group whose name appears in nameList
        if (nameList != null) {
            // Each listed name removes at most one entry per group, the first match. The break
            // after remove also keeps k from skipping the element that shifts down. For example,
            // with name "A", group [A, B, A] becomes [B, A]. The lists passed in are changed in
            // place.
            for (int i = 0; i < nameList.size(); i++) {
                String name = nameList.get(i);
                for (int j = 0; j < groupList.size(); j++) {
                    for (int k = 0; k < groupList.get(j).size(); k++) {
                        if (groupList.get(j).get(k).getName().equals(name)) {
                            groupList.get(j).remove(k);
                            break;
                        }
                    }
                }
            }
        }
        // Empty groups are skipped, so adapter group positions index into shownGroupList, not
        // into groupList.
        shownGroupList.clear();
            for (int i = 0; i < groupList.size(); i++) {
            if(groupList.get(i).size() != 0){
                shownGroupList.add(groupList.get(i));
            }
        }

        mAdpater.notifyDataSetChanged();



        for (int i = 0; i < shownGroupList.size(); i++) {
            if (shownGroupList.get(i) == null) {
                Logger.i("map.null");
            }
        }

        // Expansion must follow notifyDataSetChanged so the group count matches the new
        // shownGroupList.
        for (int i = 0; i < mAdpater.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }

    }

    @Override
    public void showCircleProgress(int msgResId,int delayMillis) {
        showProgressDialog(ChannelParamListActivity.this, msgResId);
        dismissDelayDialog(delayMillis);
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
    public String getUnitName() {
        // Passes the unit_name extra out through the view contract. It is null when the caller did
        // not supply it.
        return unitName;
    }

    /**
     * Remembers the sensor tapped in add-condition mode between opening the picker and receiving
     * its result.
     */
    SensorChannleBean.DetailBean.SensorsBean sensorsBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing extras default to 0.
        if (resultCode == RESULT_OK && requestCode == AppConstants.TO_SELECT_CONTENT_ACT && data != null) {
            // The chosen condition mode and bounds are copied unchanged into the result, next to
            // the remembered sensor.
            int combition = data.getIntExtra("conditionMode", 0);
            double high = data.getDoubleExtra("high", 0);
            double low = data.getDoubleExtra("low", 0);
            Intent intent = new Intent();
            intent.putExtra("sensorinfo", sensorsBean);
            intent.putExtra("conditionMode", combition);
            intent.putExtra("high", high);
            intent.putExtra("low", low);
            setResult(RESULT_OK, intent);
            finish();

        }
    }

}
