/*
 * Lists a device's sensor groups and lets the user either pick a group to move a sensor into or
 * manage the groups. The is_from_sensor_channel extra chooses between these two modes.
 * initEventAndData turns the serialized sensor_group_list extra into one selectable row per named
 * group. It keeps groupList and mList index-aligned, so a swipe delete can find the members of the
 * removed row. Selection, deletion and the finish and add actions then call the presenter with the
 * sensor name from the intent. In move mode, leaving the screen reports RESULT_OK; in manage mode,
 * new groups come back from AddSetNameActivity through onActivityResult.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sensor.GroupManageContract;
import com.sysato.labapp.model.bean.GroupMsgBean;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.presenter.equipment.sensor.GroupManagePresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.ui.equipment.monitor.activity.AddSetNameActivity;
import com.sysato.labapp.ui.equipment.sensor.adapter.SensorGroupAdapter;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GroupManageActivity extends BaseActivity<GroupManagePresenter> implements GroupManageContract.View {

    /**
     * Shown only in move mode, where it sends the sensor to the checked group.
     */
    @BindView(R.id.btn_add)
    TextView btnFinish;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.add_group_txt)
    TextView addGroupTxt;
    /**
     * Sensor name from the intent; it is sent with every add-to-group request.
     */
    String name;
    //已有的组
    String groups;
    /**
     * True when the screen is opened to move a sensor, false when it is opened to manage groups.
     * It decides the title, whether the finish button shows, and what the add row does.
     */
    boolean isFromSensorChannel;
    /**
     * Draws mList; after each change to mList it is refreshed with setNewData(mList).
     */
    SensorGroupAdapter mAdapter;
    /**
     * Built from the first member of each entry in groupList; entries skipped for being empty or
     * unnamed are moved to the end of groupList, so the indices line up. A row added here later
     * lines up with the first of them, the ungrouped sensors its members were picked from.
     */
    List<GroupMsgBean> mList = new ArrayList<>();
    //已有的部分组成员
    List<List<SensorChannleBean.DetailBean.SensorsBean>> groupList;
    /**
     * Taken from the num intent extra and 0 when that extra is absent. In manage mode, a value of
     * 0 blocks adding a group.
     */
    int num;

    /**
     * Shows the progress dialog and schedules its dismissal after the given time, so it also
     * closes without a call to dismissProgress.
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

    /**
     * Reads the intent, sets the mode-dependent header, builds one row per named group and wires
     * up the list.
     */
    @Override
    protected void initEventAndData() {
        num = getIntent().getIntExtra("num", 0);
        // The title set here is replaced by either branch below.
        initMainToolBar(getString(R.string.move_group));
        btnFinish.setText(getString(R.string.finish));
        isFromSensorChannel = getIntent().getBooleanExtra("is_from_sensor_channel", false);
        if (isFromSensorChannel) {
            btnFinish.setVisibility(View.VISIBLE);
            initMainToolBar(getString(R.string.move_group));
            addGroupTxt.setText(getString(R.string.move_to_new_group));
        } else {
            initMainToolBar(getString(R.string.group_manage));
            btnFinish.setVisibility(View.GONE);
            addGroupTxt.setText(getString(R.string.add_group));
        }

        name = getIntent().getStringExtra("name");
        groups = getIntent().getStringExtra("groups");
        // May be null when the extra is missing; each later use of groupList checks for that.
        groupList = (List<List<SensorChannleBean.DetailBean.SensorsBean>>) getIntent().getSerializableExtra("sensor_group_list");
        if (groupList != null)
            Logger.i("组大小：" + groupList.size());
        // Collects groups that have no members or a blank group name (read from the first member),
        // so they can be moved to the end of groupList.
        List<List<SensorChannleBean.DetailBean.SensorsBean>> unnamed = new ArrayList<>();
        if (groupList != null)
            for (int i = 0; i < groupList.size(); i++) {
                GroupMsgBean bean = new GroupMsgBean();
                // An empty group leaves the bean's group unset, so it falls into the unnamed list
                // below.
                if (groupList.get(i).size() > 0) {
                    bean.setGroup(groupList.get(i).get(0).getGroup());
                    bean.setCheck(false);
                }
                if (!TextUtils.isEmpty(bean.getGroup())) {
                    mList.add(bean);
                } else {
                    // Removing shifts the next group down into index i, so i is stepped back to
                    // examine it. Example: groups [x-members, empty, y-members] give rows [x, y]
                    // and leave groupList as [x-members, y-members, empty].
                    unnamed.add(groupList.remove(i--));
                }

            }
        if (groupList != null)
            groupList.addAll(unnamed);

        mAdapter = new SensorGroupAdapter(R.layout.view_sensor_group_adapter, mList, isFromSensorChannel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#19000000")));
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setAdapter(mAdapter);

        // Makes selection single-choice: only the tapped row stays checked, every other row is
        // cleared, and then the list is redrawn.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.check_box:
                        Logger.i("position:" + i);
                        for (int j = 0; j < mList.size(); j++) {
                            if (i == j) {
                                mList.get(i).setCheck(true);
                            } else {
                                mList.get(j).setCheck(false);
                            }
                        }
                        mAdapter.setNewData(mList);
                        break;
                }
            }
        });
    }

    /**
     * Gives every row one red Delete item on its right-side swipe menu, 75 dp wide and as tall as
     * the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // 创建菜单：
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.color.red)
                    .setWidth(SystemUtil.dp2px(75))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(16);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Deletes the swiped row. It drops the row from mList, asks the presenter to take that group's
     * members out of the group, then drops the same index from groupList.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            int i = menuBridge.getAdapterPosition();
            menuBridge.closeMenu();
            // Read before the removal, because the row is gone from mList on the next line.
            String groupname = mList.get(i).getGroup();
            mList.remove(i);
            mAdapter.setNewData(mList);
            if (groupList == null || i >= groupList.size() || groupList.get(i) == null) {
            } else {
                // Builds a comma-separated list of name objects. Members s1 and s2 give
                // {"name":"s1"},{"name":"s2"} once the trailing comma is cut.
                String sensors = "";
                for (int j = 0; j < groupList.get(i).size(); j++) {
                    sensors += "{\"name\":\"" + groupList.get(i).get(j).getName() + "\"},";
                }
                // A group with no members yields an empty string, so no remove request is sent for
                // it.
                if (sensors.contains(",")) {
                    sensors = sensors.substring(0, sensors.length() - 1);
                    mPresenter.removeSensorFromGroup(groupname, sensors);
                }
            }

            // Removing the same index as in mList keeps both lists aligned, so later deletes reach
            // the right members.
            if (groupList != null && i < groupList.size())
                groupList.remove(i);
            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            int menuPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition1 = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.view_group_manage_activity;
    }

    /**
     * Handles the finish button and the add row; both are wired through the view binding.
     */
    @OnClick({R.id.btn_add, R.id.add_layout})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // Takes the first checked row; the check-box handler allows at most one.
                boolean isCheck = false;
                String group = "";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        isCheck = true;
                        group = mList.get(i).getGroup();
                        break;
                    }
                }
                if (isCheck) {
                    // Moves the sensor named in the intent into the checked group.
                    mPresenter.addSensorToGroup(group, name);
                } else {
                    ToastUtil.show(getString(R.string.please_select_group));
                }

                break;
            case R.id.add_layout:
                // In move mode, a new group is created by moving the sensor into a typed group
                // name.
                if (isFromSensorChannel) {
                    RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                    rxDialogEditSureCancel.setTitle(getString(R.string.please_input_new_group_name));
                    rxDialogEditSureCancel.setTxtNumLimt(10);
                    rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogEditSureCancel.dismiss();
                        }
                    });
                    rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The text is trimmed, so input of only spaces counts as empty; the
                            // dialog then stays open and shows a message.
                            String content = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(getString(R.string.input_content_is_null));
                            } else {
                                if (isFromSensorChannel)
                                    mPresenter.addSensorToGroup(content, name);
                                rxDialogEditSureCancel.dismiss();
                            }
                        }
                    });
                    rxDialogEditSureCancel.show();
                } else {
                    // In manage mode, adding a group is refused when num is 0.
                    if (num == 0) {
                        ToastUtil.show(getString(R.string.can_not_add_group));
                        return;
                    }
                    // The chosen group name comes back in onActivityResult under this request
                    // code.
                    Intent intent = new Intent(this, AddSetNameActivity.class);
                    intent.putExtra("is_grom_group_manage", true);
                    intent.putExtra("name", name);
                    startActivityForResult(intent, AppConstants.TO_ADD_SET_NAME_ACT);
                }
                break;
        }
    }

    /**
     * In move mode, reports RESULT_OK to the caller and finishes before the default back handling
     * runs.
     */
    @Override
    public void onBackPressedSupport() {
        if (isFromSensorChannel) {
            setResult(RESULT_OK);
            finish();
        }
        super.onBackPressedSupport();
    }

    /**
     * Toolbar back: only in move mode does it set RESULT_OK and finish; in manage mode it does
     * nothing here.
     */
    @Override
    public void backView() {
        if (isFromSensorChannel) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Appends a row for the group name returned by AddSetNameActivity. The data is read only on
     * RESULT_OK for that request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && requestCode == AppConstants.TO_ADD_SET_NAME_ACT) {
            String group = data.getStringExtra("group_name");
            GroupMsgBean bean = new GroupMsgBean();
            bean.setGroup(group);
            mList.add(bean);
            mAdapter.setNewData(mList);
        }
    }
}
