/*
 * Shows one unit's sensors in an expandable list grouped by sensor group, and lets the user switch
 * alarms, open a sensor's detail screen, open settings and move sensors between groups. The
 * presenter's searchSensor loads the data and hands it to refreshView, which refills the shared
 * groupList in place and expands every group. Alarm switches, row taps, long presses and the
 * settings button all read or change groupList directly, then notify the adapter. Screens started
 * for a result either trigger another searchSensor or pass a name back to the caller and close
 * this screen.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sensor.SensorChannelContract;
import com.sysato.labapp.interfaces.SensorSwitchChange;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.presenter.equipment.sensor.SensorChannelPresenter;
import com.sysato.labapp.rxtools.dialogs.ChoosePickerDialog;
import com.sysato.labapp.ui.equipment.RainforestSetActivity;
import com.sysato.labapp.ui.equipment.sensor.adapter.SensorChannelAdapter;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 传感器界面
 */
public class SensorChannelActivity extends BaseActivity<SensorChannelPresenter> implements SensorChannelContract.View {

    @BindView(R.id.expand_listview)
    ExpandableListView eListView;
    SensorChannelAdapter mAdapter;
    String unitname;
    /**
     * One inner list per displayed group; a non-empty list whose first sensor has an empty group
     * holds ungrouped sensors. The field is never reassigned, only cleared and refilled, so the
     * adapter built on it and every listener below work on the same list.
     */
    List<List<SensorChannleBean.DetailBean.SensorsBean>> groupList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//下拉刷新
    /**
     * Callback handed to the adapter so that flipping a row's switch reaches toggleChange below.
     */
    SensorSwitchChange sensorSwitchChange;
    @BindView(R.id.btn_add)
    TextView setTxt;
    /**
     * Chooses which settings screen the button opens; set once in initEventAndData.
     */
    boolean isRainforest;
    String unitNick;

    /**
     * Shows the progress dialog for the given type and passes time on to dismissDelayDialog, which
     * closes it later.
     */
    @Override
    public void showCircleProgress(int type, int time) {
        showProgressDialog(this, type);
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
    protected void initEventAndData() {
        // unitname keys every searchSensor call and is forwarded to each screen started from here.
        unitname = getIntent().getStringExtra("unit_name");
        unitNick = getIntent().getStringExtra("nick");
        initMainToolBar("" + unitNick);
        eListView.setDivider(null);
        setTxt.setVisibility(View.VISIBLE);
        // A unit name whose first character is 7 marks a rainforest unit, which gets the device
        // settings label and RainforestSetActivity. The isEmpty check keeps substring from running
        // on a null or empty name.
        if (!TextUtils.isEmpty(unitname) && unitname.substring(0, 1).equals("7") ) {
            setTxt.setText(getString(R.string.device_set));//设备设置
            isRainforest = true;
        } else {
            setTxt.setText(getString(R.string.settings));//设置
            isRainforest = false;
        }

        // The stored state is the opposite of isCheck: isCheck true stores 0 and sends
        // setAlarm(name, 0), false stores 1 and sends setAlarm(name, 1). The local bean changes
        // before the presenter replies, and the adapter redraws straight away.
        sensorSwitchChange = new SensorSwitchChange() {
            @Override
            public void toggleChange(boolean isCheck, int mgroupPosition, int mchildPosition) {
                String name = groupList.get(mgroupPosition).get(mchildPosition).getName();
                if (isCheck) {
                    groupList.get(mgroupPosition).get(mchildPosition).setSwitchState(0);//0关闭报警，此时开关关闭
                    mPresenter.setAlarm(name, 0);
                } else {
                    groupList.get(mgroupPosition).get(mchildPosition).setSwitchState(1);//1开启报警，此时开关开启
                    mPresenter.setAlarm(name, 1);
                }
                mAdapter.notifyDataSetChanged();
            }
        };

        // Built after the callback so the adapter receives a non-null listener.
        mAdapter = new SensorChannelAdapter(mContext, groupList, sensorSwitchChange);


        eListView.setAdapter(mAdapter);

        // First load; the result arrives later through refreshView.
        mPresenter.searchSensor(unitname);


        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                // A pull with no network only shows a toast and ends the refresh, which refreshView
                // ends otherwise.
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(getString(R.string.net_is_disconnected));
                    refreshLayout.finishRefresh();
                } else {
                    // With a connection the pull reloads the same unit, and refreshView finishes
                    // the refresh animation.
                    mPresenter.searchSensor(unitname);
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
                Logger.i("onFooterStartAnimator");
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
                Logger.i("onFooterFinish");
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                Logger.i("onLoadmore");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Logger.i("onRefresh");
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });

        //OnGroupClickListener:当某个分组项被点击时触发该事件监视器
        eListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Combined with refreshView expanding every group, this keeps all groups open at
                // all times.
                return true;//返回true表示不需要系统缺省的分组展开收缩动作,false则是需要系统自动实现展开收缩动作
            }
        });

        //OnItemClickListener：当某个项被选中时,触发该事件监视器
        eListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        //OnChildClickListener():当某个分组中的具体项被点击时触发该事件监视器
        eListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                String name = groupList.get(groupPosition).get(childPosition).getName();
                Logger.i("view.id:" + v.getId());

                // Taps on the switch itself are left to the adapter's SensorSwitchChange callback.
                if (v.getId() != R.id.toggleBtn) {
                    // Only sensors whose switchState is non-zero open the detail screen; a tap on
                    // a sensor with state 0 does nothing.
                    if (groupList.get(groupPosition).get(childPosition).getSwitchState() != 0) {
                        Intent intent = new Intent(SensorChannelActivity.this, SensorStateDetailActivity.class);
                        intent.putExtra("unit_name", unitname);
                        intent.putExtra("name", name);
                        intent.putExtra("high", groupList.get(groupPosition).get(childPosition).getHigh());
                        intent.putExtra("low", groupList.get(groupPosition).get(childPosition).getLow());
                        intent.putExtra("nick", groupList.get(groupPosition).get(childPosition).getNickname());
                        intent.putExtra("type", groupList.get(groupPosition).get(childPosition).getType());
                        intent.putExtra("id", groupList.get(groupPosition).get(childPosition).getId());
                        intent.putExtra("rtState", groupList.get(groupPosition).get(childPosition).getRtState());
                        intent.putExtra("switchState", groupList.get(groupPosition).get(childPosition).getSwitchState());

                        // Scans every group: the last sensor of type 5 seen supplies temp_name and
                        // temp_switch, and the last of type 2 supplies ph_name and ph_switch. If
                        // no sensor has one of these types, those two extras are not set.
                        for (int i = 0; i < groupList.size(); i++) {
                            for (int j = 0; j < groupList.get(i).size(); j++) {
                                if (groupList.get(i).get(j).getType() == 5) {
                                    intent.putExtra("temp_name", groupList.get(i).get(j).getName());
                                    intent.putExtra("temp_switch", groupList.get(i).get(j).getSwitchState());
                                } else if (groupList.get(i).get(j).getType() == 2) {
                                    intent.putExtra("ph_name", groupList.get(i).get(j).getName());
                                    intent.putExtra("ph_switch", groupList.get(i).get(j).getSwitchState());
                                }
                            }
                        }
                        startActivityForResult(intent, AppConstants.TO_SENSOR_STATE_DETAIL_ACT);
                    }
                }
                // Returning false leaves the click unconsumed.
                return false;//返回false
            }
        });

        setTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRainforest) {
                    Intent intent = new Intent(SensorChannelActivity.this, RainforestSetActivity.class);
                    intent.putExtra("unit_name", unitname);
                    intent.putExtra("nick", unitNick);
                    startActivityForResult(intent, AppConstants.TO_RAINFOREST_SET_ACT);
                } else {
                    Intent intent = new Intent(SensorChannelActivity.this, SensorSetActivity.class);

                    // num counts the non-empty lists with no group name, not sensors. Example:
                    // lists for groups A and B plus one ungrouped list of three sensors give
                    // groups "A=B=" and num 1.
                    int num = 0;//用于不在组的传感器数量
                    String groups = "";//组
                    for (int i = 0; i < groupList.size(); i++) {
                        if (groupList.get(i).size() > 0 && !TextUtils.isEmpty(groupList.get(i).get(0).getGroup())) {
                            groups += groupList.get(i).get(0).getGroup() + "=";
                        } else if (groupList.get(i).size() > 0 && TextUtils.isEmpty(groupList.get(i).get(0).getGroup())) {
                            num++;
                        }
                    }
                    // Drops the trailing separator, so "A=B=" becomes "A=B"; with no named groups,
                    // groups stays empty.
                    if (groups.contains("=")) {//去掉最后一个=
                        groups = groups.substring(0, groups.length() - 1);
                    }
                    intent.putExtra("num", num);
                    intent.putExtra("unit_name", unitname);
                    intent.putExtra("nick", unitNick);
                    intent.putExtra("groups", groups);
                    if (groupList != null) {
                        Logger.i("通道界面组大小：" + groupList.size());
                    }

                    // The cast picks the Serializable overload of putExtra so the whole nested
                    // list can be sent to SensorSetActivity.
                    intent.putExtra("sensor_group_list", (Serializable) groupList);
                    startActivityForResult(intent, AppConstants.TO_SENSOR_SET_ACT);
                }
            }
        });

        //OnItemLongClickListener：当列表中的某项被长按时触发该事件监听器,可以使用AdapterView.ContextMenuInfo获取该项相关信息
        eListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.i("view.getId():" + view.getId());
                String[] strings;

                //通过 tag 区分点击的是哪个 view，这样可以知道具体点击的是哪个 view
                //在适配器中设置，不然点击 view 的 getId（） 都是 -1
                int groupposition = (int) view.getTag(R.id.tag_first);
                int childposition = (int) view.getTag(R.id.tag_second);
                Logger.i("长按点击-groupposition:" + groupposition + "-childposition:" + childposition);

                //长按了没有分组的传感器
                if (TextUtils.isEmpty(groupList.get(groupposition).get(childposition).getGroup())) {
                    strings = new String[]{getString(R.string.move_group)};//移动分组
                } else {
                    strings = new String[]{getString(R.string.move_group), getString(R.string.remove_from_group)};//移动分组,从分组中移除
                }

                ChoosePickerDialog choosePickerDialog = new ChoosePickerDialog(mContext, false, strings);

                choosePickerDialog.setClick(new ChoosePickerDialog.OnClickListener() {
                    @Override
                    public void sure(int position) {
                        choosePickerDialog.dismiss();
                        if (position == 0) {//移动分组

                            // Same name joining as the settings button, without the ungrouped
                            // count.
                            String groups = "";//组
                            for (int i = 0; i < groupList.size(); i++) {
                                if (groupList.get(i).size() > 0 && !TextUtils.isEmpty(groupList.get(i).get(0).getGroup())) {
                                    groups += groupList.get(i).get(0).getGroup() + "=";
                                }
                            }
                            if (groups.contains("=")) {//去掉最后一个=
                                groups = groups.substring(0, groups.length() - 1);
                            }


                            // GroupManageActivity gets the group names, the full list and the
                            // pressed sensor's name; a result from it triggers a reload in
                            // onActivityResult.
                            Intent intent = new Intent(mContext, GroupManageActivity.class);
                            intent.putExtra("is_from_sensor_channel", true);//是否是从传感器通道界面启动
                            intent.putExtra("groups", groups);
                            intent.putExtra("groups", groups);
                            intent.putExtra("sensor_group_list", (Serializable) groupList);
                            intent.putExtra("name", groupList.get(groupposition).get(childposition).getName());
                            startActivityForResult(intent, AppConstants.TO_GROUP_MANAGE_ACT);

                            choosePickerDialog.dismiss();
                        } else if (position == 1) {//从分组中移除
                            // The server removal is requested first and the local list is then
                            // changed right away, without waiting for the presenter.
                            mPresenter.removeFromgroup(groupList.get(groupposition).get(childposition).getGroup(), groupList.get(groupposition).get(childposition).getName());
                            // Kept in a local so the same object can be added elsewhere before it
                            // is removed by index below.
                            SensorChannleBean.DetailBean.SensorsBean bean = groupList.get(groupposition).get(childposition);
                            bean.setGroup("");
                            // The cleared bean is appended to every other non-empty list whose first
                            // sensor has no group, before it is removed from its old group.
                            for (int i = 0; i < groupList.size(); i++) {
                                if (i != groupposition && groupList.get(i).size() > 0 && TextUtils.isEmpty(groupList.get(i).get(0).getGroup())) {
                                    groupList.get(i).add(bean);
                                }
                            }
                            // The loop above skipped groupposition, so childposition still points
                            // at the bean that was just moved.
                            groupList.get(groupposition).remove(childposition);
                            //该组的传感器只剩下一个了
                            if (groupList.get(groupposition).size() == 1) {
                                Logger.i("组个数：" + groupList.size());
                                groupList.get(groupposition).get(0).setGroup("");
                                // The last sensor joins the ungrouped list, if there is one.
                                for (int i = 0; i < groupList.size(); i++) {
                                    if (i != groupposition && groupList.get(i).size() > 0 && TextUtils.isEmpty(groupList.get(i).get(0).getGroup())) {
                                        groupList.get(i).addAll(groupList.remove(groupposition));
                                        break;
                                    }
                                }
                            }
                            // After the merge groupList is one shorter, so groupposition may now
                            // be past the end; for example, removing the last of three lists
                            // leaves size 2 and index 2.
                            if (groupposition < groupList.size()) {
                                Logger.i("组个数：" + groupList.get(groupposition).size());
                            }
                            mAdapter.notifyDataSetChanged();
                            choosePickerDialog.dismiss();
                        }
                    }

                    @Override
                    public void cancel() {
                        choosePickerDialog.dismiss();
                    }
                });
                choosePickerDialog.show();

                return true;
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.view_sensor_channel_activity;
    }

    @Override
    public void refreshView(List<List<SensorChannleBean.DetailBean.SensorsBean>> groupList) {
        // Clears and refills the existing list rather than assigning the parameter, which shadows
        // the field, so the adapter and listeners keep seeing the same list.
        this.groupList.clear();
        this.groupList.addAll(groupList);
        refreshLayout.finishRefresh();
        mAdapter.notifyDataSetChanged();

        //使得所有组展开
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            eListView.expandGroup(i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, and the list stays as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppConstants.TO_SENSOR_STATE_DETAIL_ACT) {
                // The list is emptied and redrawn before reloading, so the screen shows no sensors
                // until refreshView brings the new data.
                groupList.clear();
                mAdapter.notifyDataSetChanged();
                mPresenter.searchSensor(unitname);
            } else if (requestCode == AppConstants.TO_SENSOR_SET_ACT) {
                // With no data returned the list is reloaded. With data, the returned name is
                // passed up to this screen's caller and this screen closes.
                if (data == null) {
                    Logger.i("let`s 刷新");
                    mPresenter.searchSensor(unitname);
                } else {
                    String name = data.getStringExtra("name");
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (requestCode == AppConstants.TO_GROUP_MANAGE_ACT) {
                mPresenter.searchSensor(unitname);
            } else if (requestCode == AppConstants.TO_RAINFOREST_SET_ACT) {
                // The name returned by the rainforest settings screen is passed up to the caller,
                // and this screen closes.
                String name = data.getStringExtra("name");
                Intent intent = new Intent();
                intent.putExtra("name", name);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

}
