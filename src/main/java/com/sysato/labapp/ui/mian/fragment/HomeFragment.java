/*
 * Shows the selected scene (controller) with a header grid of common sensors and their live values
 * above a device grid, and routes taps on them to the matching detail screens. The presenter
 * pushes data in through refreshHeadView, refreshButtomView and setViewList. Those methods wrap
 * the data with synthetic tiles: the controller tile first in the device grid and an add tile last
 * in both grids. Click handlers and the drag callback index into liveList and deviceList by
 * adapter position and treat those tiles specially. Polling is switched through mPresenter.setStop
 * from setState, onResume, onPause and onDestroyView, while scene changes, drags and returning
 * screens end in presenter calls that reload or change the lists.
 */
package com.sysato.labapp.ui.mian.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseFragment;
import com.sysato.labapp.base.contract.main.HomeContract;
import com.sysato.labapp.model.bean.AddedDeivceModel;
import com.sysato.labapp.model.bean.HomeSensorLiveBean;
import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.presenter.main.HomePresenter;
import com.sysato.labapp.ui.equipment.RainforestSetActivity;
import com.sysato.labapp.ui.equipment.activity.AlarmActivity;
import com.sysato.labapp.ui.equipment.adapter.HomeDeviceListAdapter;
import com.sysato.labapp.ui.equipment.adapter.HomeLiveValueAdapter;
import com.sysato.labapp.ui.equipment.changewater.activity.ChaneWaterActivity;
import com.sysato.labapp.ui.equipment.light.activity.MaxspectLightActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.AddDeviceActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.MonitorDetailActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.SceneManageActivity;
import com.sysato.labapp.ui.equipment.monitor.activity.SelectSceneActivity;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.MultipleSwitchUnitActivity;
import com.sysato.labapp.ui.equipment.power.activity.PowerUnitActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.ChannelParamListActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SensorChannelActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SensorStateDetailActivity;
import com.sysato.labapp.ui.equipment.sp04.activity.Sp04PumpActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationDemoActivity;
import com.sysato.labapp.ui.equipment.titrationpump.activity.TitrationPumpModeActivity;
import com.sysato.labapp.ui.mian.adapter.SortAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Main tab: the current scene (controller), its common sensors with live values and its devices.
 * The presenter loads the lists after login and polls the live values every 5 s.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    /**
     * Names of the synthetic add tiles. Every check for an add tile compares the name, so a real
     * sensor or device with one of these names would act as an add tile.
     */
    static final String ADD_SENSOR_NAME = "add_sensor_name";
    static final String ADD_DEVICE_NAME = "add_device_name";

    @BindView(R.id.img_scene)
    ImageView imgScene;
    @BindView(R.id.scenes_select)
    RelativeLayout sensesSlectLayout;
    @BindView(R.id.title)
    TextView sensesTitleTxt;
    @BindView(R.id.home_arrow)
    ImageView arrowImg;
    @BindView(R.id.add_btn)
    ImageView addImg;
    @BindView(R.id.liveRecyclerView)
    RecyclerView liveRecyclerView;
    @BindView(R.id.deviceRecyclerView)
    RecyclerView deviceRecyclerView;
    @BindView(R.id.scene_home_page_layout)
    LinearLayout homepageLayout;
    @BindView(R.id.no_scene_layout)
    LinearLayout nosceneLayout;
    @BindView(R.id.create_scene_btn)
    LinearLayout btnNewScene;
    @BindView(R.id.home_alarm)
    BGABadgeImageView homeAlarmImg;

    HomeLiveValueAdapter liveAdapter;
    HomeDeviceListAdapter deviceAdapter;
    /**
     * Both adapters are built on liveList and deviceList, and the click and drag code reads those
     * lists by adapter position, so they must always be changed together with a notify or
     * setNewData call.
     */
    List<HomeSensorLiveBean.SensorsBean> liveList = new ArrayList<>();
    List<AddedDeivceModel.DetailBean.UnitsBean> deviceList = new ArrayList<>();
    /**
     * Most recent scene popup; onDestroyView dismisses it so it does not outlive the view.
     */
    PopupWindow scenePopup;
    /**
     * Sentinel for the scene-management row. Rows are matched to it by reference, so a real scene
     * can never be mistaken for it.
     */
    MonitorInfoBean manageEntry;
    /**
     * Last update hint from setUpdateHint, kept so the controller tile rebuilt by
     * refreshButtomView shows it again.
     */
    boolean needUpdate;
    /**
     * True while the user tab is shown; polling stays stopped then.
     */
    boolean stopped;
    /**
     * Set once in onDestroyView and reported through isDestory.
     */
    boolean destroyed;
    /**
     * Set by onMove and reset in clearView, so a drag that moved something sends exactly one sort
     * request and a tap-and-release sends none.
     */
    boolean sensorMoved;

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Three tiles per row; the add tile, always last, takes the next free cell.
        liveRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        liveAdapter = new HomeLiveValueAdapter(R.layout.item_home_live_value, liveList);
        liveRecyclerView.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position can be the add tile's, which openSensor handles by name.
                openSensor(liveList.get(position));
            }
        });
        // Enables long-press drag on the sensor grid. sortHelper is a field initializer, so it
        // already exists when this method runs.
        sortHelper.attachToRecyclerView(liveRecyclerView);

        deviceRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        deviceAdapter = new HomeDeviceListAdapter(R.layout.item_home_device_list, deviceList);
        deviceRecyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDevice(deviceList.get(position));
            }
        });

        // Starts with just the add tile, then fills the scene header and device grid from the
        // cached scene list. setViewList calls mPresenter, so the presenter must already be set
        // here.
        refreshHeadView(new ArrayList<HomeSensorLiveBean.SensorsBean>());
        setViewList();
    }

    /**
     * Called by ImportantActivity when the tabs change: true while the user tab is shown.
     */
    public void setState(boolean stop) {
        stopped = stop;
        if (mPresenter != null) {
            mPresenter.setStop(stop);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume re-applies the tab state instead of always restarting, so returning while the
        // user tab is shown keeps polling off.
        if (mPresenter != null) {
            mPresenter.setStop(stopped);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            // Pausing always stops polling, whatever the tab state.
            mPresenter.setStop(true);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter's polling task reads the view, so it is stopped before the view goes.
        destroyed = true;
        if (mPresenter != null) {
            mPresenter.setStop(true);
        }
        // Closed here so the popup is not left open after the view is gone.
        if (scenePopup != null) {
            scenePopup.dismiss();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.scenes_select, R.id.add_btn, R.id.create_scene_btn, R.id.home_alarm})
    public void Click(View view) {
        // Every target screen is started for result, and onActivityResult decides what to reload
        // when it returns.
        switch (view.getId()) {
            case R.id.scenes_select:
                showScenePopup();
                break;
            case R.id.add_btn:
                startActivityForResult(new Intent(mContext, AddDeviceActivity.class), AppConstants.TO_ADD_DEVICE_ACT);
                break;
            case R.id.create_scene_btn:
                startActivityForResult(new Intent(mContext, SelectSceneActivity.class), AppConstants.TO_CREATE_SCENE_ACT);
                break;
            case R.id.home_alarm:
                startActivityForResult(new Intent(mContext, AlarmActivity.class), AppConstants.TO_ALARM_ACT);
                break;
        }
    }

    private void showScenePopup() {
        // Rebuilt on every open, so it always reflects the current MyApplication scene list.
        List<MonitorInfoBean> all = MyApplication.getMonitorInfoBeanList();
        final List<MonitorInfoBean> sceneList = new ArrayList<>();
        // The popup lists the common scenes (no != 0); the last row opens scene management.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getNo() != 0) {
                sceneList.add(all.get(i));
            }
        }
        // Fallback: if no scene has a nonzero no, all scenes are listed. For example, two scenes
        // that both have no 0 give those two rows plus the management row.
        if (sceneList.isEmpty()) {
            sceneList.addAll(all);
        }
        // Always appended last, so the management row is the final row whichever list was chosen
        // above.
        manageEntry = new MonitorInfoBean();
        manageEntry.setName(getString(R.string.other_monitor));
        sceneList.add(manageEntry);

        ListView listView = new ListView(mContext);
        listView.setId(R.id.home_scene_list);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new SortAdapter(mContext, R.layout.item_sort_scene, sceneList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before acting, so the arrow resets through the dismiss listener
                // even when a new screen opens.
                scenePopup.dismiss();
                MonitorInfoBean bean = sceneList.get(position);
                if (bean == manageEntry) {
                    startActivityForResult(new Intent(mContext, SceneManageActivity.class), AppConstants.TO_SCENE_MANAGE_ACT);
                } else {
                    switchScene(bean);
                }
            }
        });
        // Focusable, with outside touch and a background drawable set, so a tap outside the popup
        // or Back closes it.
        scenePopup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        scenePopup.setOutsideTouchable(true);
        scenePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        scenePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowImg.setRotation(0);
            }
        });
        // The arrow turns to 90 degrees while the popup is open; the dismiss listener turns it
        // back to 0.
        arrowImg.setRotation(90);
        scenePopup.showAsDropDown(sensesSlectLayout);
    }

    private void switchScene(MonitorInfoBean bean) {
        // indexOf relies on MonitorInfoBean equality. A bean no longer in the list leaves the
        // selection unchanged and skips the reload.
        int index = MyApplication.getMonitorInfoBeanList().indexOf(bean);
        if (index < 0) {
            return;
        }
        // The index, controller id and online flag are all written before QueryData starts the
        // reload.
        MyApplication.sceneIndex = index;
        SharedPreferencesUtil.setUserId(MyApplication.getInstance(), AppConstants.DCONTROLLER, bean.getMoitorId());
        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "monitor_is_online", bean.isOnLine());
        mPresenter.QueryData();
    }

    /**
     * Finds the current scene by controller id. An unnamed scene gives the default scene text, and
     * no match gives an empty string.
     */
    private String currentSceneName() {
        List<MonitorInfoBean> list = MyApplication.getMonitorInfoBeanList();
        String id = AppUtils.getControllerID();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMoitorId().equals(id)) {
                return TextUtils.isEmpty(list.get(i).getName()) ? getString(R.string.default_scene) : list.get(i).getName();
            }
        }
        return "";
    }

    private void openSensor(HomeSensorLiveBean.SensorsBean sensor) {
        // An offline controller blocks every sensor tile, including the add tile.
        if (!AppUtils.isOnlineMonitor()) {
            ToastUtil.show(getString(R.string.monitor_is_offline));
            return;
        }
        // Names of the current common sensors, without the add tile, passed as name_list to
        // whichever screen opens.
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < liveList.size(); i++) {
            if (!ADD_SENSOR_NAME.equals(liveList.get(i).getName())) {
                names.add(liveList.get(i).getName());
            }
        }
        // The add tile opens the channel list, and its pick comes back as sensorinfo under
        // TO_CHANNEL_PARAMLIST_ACT.
        if (ADD_SENSOR_NAME.equals(sensor.getName())) {
            Intent intent = new Intent(mContext, ChannelParamListActivity.class);
            intent.putExtra("name_list", names);
            startActivityForResult(intent, AppConstants.TO_CHANNEL_PARAMLIST_ACT);
            return;
        }
        // Sends the tile's stored data; the result of this request may delete or replace the
        // sensor named last_name.
        Intent intent = new Intent(mContext, SensorStateDetailActivity.class);
        intent.putExtra("is_from_home", true);
        intent.putExtra("name", sensor.getName());
        intent.putExtra("nick", sensor.getNick());
        intent.putExtra("type", sensor.getType());
        intent.putExtra("id", sensor.getId());
        intent.putExtra("high", sensor.getHigh());
        intent.putExtra("low", sensor.getLow());
        intent.putExtra("switchState", sensor.getSwitchState());
        intent.putExtra("name_list", names);
        startActivityForResult(intent, AppConstants.TO_SENSOR_STATE_DETAIL_ACT);
    }

    private void openDevice(AddedDeivceModel.DetailBean.UnitsBean unit) {
        // Check order matters: the add tile needs an online controller, the controller tile (type
        // 0) opens even when offline, and every other device needs the controller online.
        String name = unit.getName();
        if (ADD_DEVICE_NAME.equals(name)) {
            if (!AppUtils.isOnlineMonitor()) {
                ToastUtil.show(getString(R.string.monitor_is_offline));
                return;
            }
            startActivityForResult(new Intent(mContext, AddDeviceActivity.class), AppConstants.TO_ADD_DEVICE_ACT);
            return;
        }
        // Type 0 is the type refreshButtomView gives the controller tile.
        if (unit.getDeviceType() == 0) {
            Intent intent = new Intent(mContext, MonitorDetailActivity.class);
            intent.putExtra("nick", currentSceneName());
            startActivityForResult(intent, AppConstants.TO_MONITOR_DETAIL_ACT);
            return;
        }
        if (!AppUtils.isOnlineMonitor()) {
            ToastUtil.show(getString(R.string.monitor_is_offline));
            return;
        }
        Class<? extends Activity> target;
        int requestCode;
        Intent intent = new Intent();
        switch (unit.getDeviceType()) {
            case 1:
                // Type 1 names are split on dots, and a fourth part of 5 or 6 picks the demo
                // screen with that number as type. For example, a name with parts a, b, c, 5 opens
                // TitrationDemoActivity with type 5, while a name with only three parts opens
                // TitrationPumpModeActivity with indvParm.
                String[] parts = name.split("\\.");
                if (parts.length > 3 && (parts[3].equals("5") || parts[3].equals("6"))) {
                    target = TitrationDemoActivity.class;
                    requestCode = AppConstants.TO_TITRATION_DEMO_ACT;
                    // parseInt cannot fail here, since parts[3] was just checked to be 5 or 6.
                    intent.putExtra("type", Integer.parseInt(parts[3]));
                } else {
                    target = TitrationPumpModeActivity.class;
                    requestCode = AppConstants.TO_TITRATION_ACT;
                    intent.putExtra("indvParm", unit.getIndvParm());
                }
                // Titration screens read the keys name and nickname; all other types get unit_name
                // and nick below.
                intent.putExtra("name", name);
                intent.putExtra("nickname", unit.getNickname());
                break;
            case 2:
                target = MultipleSwitchUnitActivity.class;
                requestCode = AppConstants.TO_MULTIPLE_SWITCH_ACT;
                // The server marks a DC switch unit with indvParm "1".
                intent.putExtra("is_dc", "1".equals(unit.getIndvParm()));
                break;
            case 3:
                target = MaxspectLightActivity.class;
                requestCode = AppConstants.TO_MAXSPECT_LIGHT_ACT;
                break;
            case 5:
                target = SensorChannelActivity.class;
                requestCode = AppConstants.TO_SENSOR_CHANNEL_ACT;
                break;
            case 6:
                target = PowerUnitActivity.class;
                requestCode = AppConstants.TO_POWER_UNIT_ACT;
                break;
            case 7:
                target = RainforestSetActivity.class;
                requestCode = AppConstants.TO_RAINFOREST_SET_ACT;
                break;
            case 8:
                target = ChaneWaterActivity.class;
                requestCode = AppConstants.TO_CHANGE_WATER_ACT;
                break;
            case 9:
                target = Sp04PumpActivity.class;
                requestCode = AppConstants.TO_SP04_PUMP_ACT;
                break;
            // Type 4, types 10 and above, and negative types only show the not-implemented toast
            // and open nothing.
            default:
                ToastUtil.show(getString(R.string.to_be_implement));
                return;
        }
        if (unit.getDeviceType() != 1) {
            intent.putExtra("unit_name", name);
            intent.putExtra("nick", unit.getNickname());
        }
        // The class is set last because the switch only chose it.
        intent.setClass(mContext, target);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Long-press drag reorders the common sensors; the add tile stays last. The new order is sent
     * when the tile is dropped.
     */
    ItemTouchHelper sortHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Stale positions (-1 or beyond the list) and the add tile get no movement flags, so
            // the add tile cannot be picked up.
            int position = viewHolder.getAdapterPosition();
            if (position < 0 || position >= liveList.size() || ADD_SENSOR_NAME.equals(liveList.get(position).getName())) {
                return 0;
            }
            // All four directions are allowed because tiles sit in a three-column grid. The swipe
            // flags are 0, so no swipe is ever started.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Refusing the add tile as a target keeps it last; a rejected move leaves both the
            // list and the adapter unchanged.
            if (to < 0 || to >= liveList.size() || ADD_SENSOR_NAME.equals(liveList.get(to).getName())) {
                return false;
            }
            // The list is changed before the adapter is told, so the data matches the positions it
            // redraws.
            Collections.swap(liveList, from, to);
            liveAdapter.notifyItemMoved(from, to);
            sensorMoved = true;
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs when the dragged tile is released. For example, [A, B, C, add] with C swapped
            // to position 0 becomes [C, B, A, add], and the presenter gets [C, B, A].
            super.clearView(recyclerView, viewHolder);
            if (sensorMoved) {
                sensorMoved = false;
                List<HomeSensorLiveBean.SensorsBean> sorted = new ArrayList<>();
                for (int i = 0; i < liveList.size(); i++) {
                    if (!ADD_SENSOR_NAME.equals(liveList.get(i).getName())) {
                        sorted.add(liveList.get(i));
                    }
                }
                mPresenter.sortSensor(sorted);
            }
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AppConstants.TO_SCENE_MANAGE_ACT:
                mPresenter.QueryData();
                break;
            case AppConstants.TO_ALARM_ACT:
                // Coming back from the alarm screen rereads the alarm state.
                mPresenter.readAlarmState();
                break;
            case AppConstants.TO_SENSOR_STATE_DETAIL_ACT:
                // Only an OK result with data acts: state 1 deletes the common sensor last_name,
                // and state 2 replaces it with the returned sensorinfo. Any other state, or a
                // cancel, changes nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int state = data.getIntExtra("state", 0);
                    String lastName = data.getStringExtra("last_name");
                    if (state == 1) {
                        mPresenter.deleteCommonSensor(lastName);
                    } else if (state == 2) {
                        SensorChannleBean.DetailBean.SensorsBean sensorsBean = (SensorChannleBean.DetailBean.SensorsBean) data.getSerializableExtra("sensorinfo");
                        if (sensorsBean != null) {
                            mPresenter.switchCommonSensor(lastName, sensorsBean);
                        }
                    }
                }
                break;
            case AppConstants.TO_CHANNEL_PARAMLIST_ACT:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    SensorChannleBean.DetailBean.SensorsBean sensorsBean = (SensorChannleBean.DetailBean.SensorsBean) data.getSerializableExtra("sensorinfo");
                    // A pick without sensorinfo is ignored.
                    if (sensorsBean != null) {
                        mPresenter.addCommonSensor(sensorsBean);
                    }
                }
                break;
            default:
                // Device screens change or delete their device without returning RESULT_OK.
                mPresenter.QueryData();
                break;
        }
    }

    @Override
    public void setUpdateHint(boolean show) {
        // Stored first so a later rebuild keeps the hint. Index 0 is the controller tile whenever
        // the list is not empty; with an empty list the value is only stored.
        needUpdate = show;
        if (!deviceList.isEmpty()) {
            deviceList.get(0).setNeedUpdate(show);
            deviceAdapter.notifyItemChanged(0);
        }
    }

    /**
     * The home layout has no banner, so the signed image list is not shown.
     */
    @Override
    public void initBanner(ArrayList homeImgList) {
    }

    @Override
    public void refreshButtomView(List<AddedDeivceModel.DetailBean.UnitsBean> list) {
        deviceList.clear();
        AddedDeivceModel.DetailBean.UnitsBean controller = new AddedDeivceModel.DetailBean.UnitsBean();
        controller.setName(AppUtils.getControllerID());
        controller.setNickname(getString(R.string.smart_monintor));
        controller.setDeviceType(0);
        controller.setOnline(AppUtils.isOnlineMonitor());
        controller.setNeedUpdate(needUpdate);
        deviceList.add(controller);
        deviceList.addAll(list);
        AddedDeivceModel.DetailBean.UnitsBean add = new AddedDeivceModel.DetailBean.UnitsBean();
        add.setName(ADD_DEVICE_NAME);
        add.setNickname(getString(R.string.add_devices));
        deviceList.add(add);
        deviceAdapter.setNewData(deviceList);
    }

    @Override
    public void refreshHeadView(List<HomeSensorLiveBean.SensorsBean> list) {
        // The copy is taken before liveList is cleared, so a call with liveList itself keeps its
        // items; the add tile is always appended last.
        List<HomeSensorLiveBean.SensorsBean> sensors = new ArrayList<>(list);
        liveList.clear();
        liveList.addAll(sensors);
        HomeSensorLiveBean.SensorsBean add = new HomeSensorLiveBean.SensorsBean();
        add.setName(ADD_SENSOR_NAME);
        liveList.add(add);
        liveAdapter.setNewData(liveList);
    }

    @Override
    public void setViewList() {
        List<MonitorInfoBean> list = MyApplication.getMonitorInfoBeanList();
        // With no scenes the no-scene layout shows and nothing else is refreshed.
        if (list.isEmpty()) {
            sensesTitleTxt.setText("");
            setHomeView(0);
            return;
        }
        setHomeView(1);
        String id = AppUtils.getControllerID();
        MonitorInfoBean current = null;
        // The scene whose id matches the stored controller id wins, and sceneIndex is kept in step
        // with it.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMoitorId().equals(id)) {
                current = list.get(i);
                MyApplication.sceneIndex = i;
                break;
            }
        }
        if (current == null) {
            // No match: fall back to sceneIndex clamped into the list and store that scene as
            // current. With three scenes, a sceneIndex of 5 or -1 gives 0, while 2 stays 2.
            int index = MyApplication.sceneIndex < list.size() ? Math.max(MyApplication.sceneIndex, 0) : 0;
            current = list.get(index);
            MyApplication.sceneIndex = index;
            SharedPreferencesUtil.setUserId(MyApplication.getInstance(), AppConstants.DCONTROLLER, current.getMoitorId());
            SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "monitor_is_online", current.isOnLine());
        }
        sensesTitleTxt.setText(TextUtils.isEmpty(current.getName()) ? getString(R.string.default_scene) : current.getName());
        imgScene.setImageResource(current.isOnLine() ? R.mipmap.monitor_online : R.mipmap.monitor_offline);
        // Device tiles come from the presenter's cached list, and the copy keeps
        // refreshButtomView's clear from emptying it.
        refreshButtomView(new ArrayList<>(mPresenter.getAddedDevice()));
    }

    @Override
    public void setHomeView(int position) {
        // 1 shows the home page; any other value shows the no-scene layout.
        homepageLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        nosceneLayout.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRedPoint(boolean show) {
        if (show) {
            homeAlarmImg.showCirclePointBadge();
        } else {
            homeAlarmImg.hiddenBadge();
        }
    }

    @Override
    public boolean isDestory() {
        // Also true when the fragment has no activity, even before onDestroyView has run.
        return destroyed || getActivity() == null;
    }

    @Override
    public void showCircleProgress(int stringId, int time) {
        showProgressDialog(getActivity(), stringId);
        // The dialog is scheduled to close after time, whether or not the work has finished.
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
}
