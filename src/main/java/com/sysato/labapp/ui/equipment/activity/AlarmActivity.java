/*
 * Builds the alarm screen, unless a push opens it before login. It puts the device page and the
 * sensor page in a pager with tabs and shows the current scene name. The scene text opens a popup
 * of the scenes in MyApplication's monitor list. A choice there goes to each page's
 * refreshMonitorId. "All read" is sent to both pages, and the sensor page acts only while it is
 * the page in view. "Delete all" goes to whichever page the pager shows.
 */
package com.sysato.labapp.ui.equipment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.ui.equipment.fragment.AlarmHardWareFragment;
import com.sysato.labapp.ui.equipment.fragment.AlarmSensorFragment;
import com.sysato.labapp.ui.mian.activity.ImportantActivity;
import com.sysato.labapp.ui.mian.adapter.SortAdapter;
import com.sysato.labapp.ui.user.adapter.HomePageAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarm history with two pages: controller and device alarms, and sensor alarms. The bar above the
 * pages picks the scene and applies "all read" and "delete all" to the page in view. It has no
 * presenter of its own; the pages have theirs.
 */
public class AlarmActivity extends BaseActivity<BasePresenter> {

    TabLayout tabLayout;
    ViewPager viewPager;
    TextView sceneTxt;
    AlarmHardWareFragment hardWareFragment;
    AlarmSensorFragment sensorFragment;
    PopupWindow scenePopup;

    @Override
    protected int getLayout() {
        return R.layout.view_alarm_activity;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // A push can open this screen while nobody is connected; the main screen logs in first and
        // then opens it again.
        if (getIntent().getBooleanExtra("is_getui_push", false) && !XMPPService.isAuthenticated()) {
            // The push flag and its bundle go on to ImportantActivity. finish and return stop the
            // rest of setup from running on a screen that is closing.
            Intent intent = new Intent(this, ImportantActivity.class);
            intent.putExtra("is_getui_push", true);
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                intent.putExtra("bundle", bundle);
            }
            startActivity(intent);
            finish();
            return;
        }
        initMainToolBar(getString(R.string.alarm_title));
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);
        sceneTxt = findViewById(R.id.alarm_scene_txt);

        // The list order sets the page indexes: 0 is the device page and 1 is the sensor page. The
        // titles and the delete-all branch rely on this order.
        hardWareFragment = new AlarmHardWareFragment(this);
        sensorFragment = new AlarmSensorFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(hardWareFragment);
        fragments.add(sensorFragment);
        String[] titles = new String[]{getString(R.string.alarm_tab_device), getString(R.string.alarm_tab_sensor)};
        viewPager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);

        // The scene label starts from the controller in use. If that controller is not in the
        // monitor list, the label is blank.
        sceneTxt.setText(sceneName(AppUtils.getControllerID()));
        sceneTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScenePopup();
            }
        });
        findViewById(R.id.alarm_all_read_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pages are told to mark everything read. AlarmSensorFragment.allRead does
                // nothing unless it is visible, so only the page in view changes its list.
                hardWareFragment.allRead();
                sensorFragment.allRead();
            }
        });
        findViewById(R.id.alarm_all_delete_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is hardWareFragment, given the order the fragments were added.
                if (viewPager.getCurrentItem() == 0) {
                    hardWareFragment.allDelete();
                } else {
                    sensorFragment.allDelete();
                }
            }
        });
    }

    /**
     * Finds the scene by a linear search of the app's monitor list. A match with an empty name
     * shows default_scene, and no match returns "". For example, an id whose entry has the name
     * "Lab 2" gives "Lab 2".
     */
    private String sceneName(String controllerId) {
        List<MonitorInfoBean> list = MyApplication.getMonitorInfoBeanList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMoitorId().equals(controllerId)) {
                return TextUtils.isEmpty(list.get(i).getName()) ? getString(R.string.default_scene) : list.get(i).getName();
            }
        }
        return "";
    }

    private void showScenePopup() {
        // A copy keeps the positions stable for the item click below, even if the app's list
        // changes while the popup is open.
        final List<MonitorInfoBean> list = new ArrayList<>(MyApplication.getMonitorInfoBeanList());
        // With zero or one scene there is nothing to switch to, so no popup is shown.
        if (list.size() <= 1) {
            return;
        }
        ListView listView = new ListView(this);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new SortAdapter(this, R.layout.item_sort_scene, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                scenePopup.dismiss();
                String monitorId = list.get(position).getMoitorId();
                sceneTxt.setText(sceneName(monitorId));
                // A page whose view does not exist yet is skipped, because refreshMonitorId works
                // on the page's views.
                if (hardWareFragment.getView() != null) {
                    hardWareFragment.refreshMonitorId(monitorId);
                }
                if (sensorFragment.getView() != null) {
                    sensorFragment.refreshMonitorId(monitorId);
                }
            }
        });
        // The popup is focusable and has a background drawable, so touching outside it closes it.
        scenePopup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        scenePopup.setOutsideTouchable(true);
        scenePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        scenePopup.showAsDropDown(sceneTxt);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed so that its window does not outlive the activity.
        if (scenePopup != null) {
            scenePopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showCircleProgress(int type, int time) {
        // The progress dialog shows now and is given to dismissDelayDialog with time, so it closes
        // on its own.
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
}
