/*
 * Flow: on open the screen wires its list and runs a gateway search. The presenter returns the
 * results through refreshView. Tapping a gateway stores its mac and offers either scanning or
 * typing the serial number. onActivityResult then combines that mac with the scanner's or the
 * input screen's answer and finishes with RESULT_OK. The mac field is the only state shared
 * between choosing a gateway and handling the result.
 */
package com.sysato.labapp.ui.equipment.light.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.light.SearchLightContract;
import com.sysato.labapp.model.bean.MaxSpectMMCModel;
import com.sysato.labapp.presenter.equipment.light.SearchLightPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.rxtools.scan.MyCaptureActivity;
import com.sysato.labapp.ui.equipment.light.adapter.SearchMaxSpectAdapter;
import com.sysato.labapp.ui.equipment.monitor.activity.ManualInputAddActivity;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;

import java.util.ArrayList;

/**
 * Lists the Maxspect gateways the controller finds; after one is chosen the light's serial number
 * is scanned or typed, and the gateway mac and the serial number go back to AddDeviceActivity.
 */
public class SearchLightActivity extends BaseActivity<SearchLightPresenter> implements SearchLightContract.View {

    RecyclerView recyclerView;
    TextView emptyTxt;
    TextView searchAgainBtn;
    SearchMaxSpectAdapter mAdapter;
    /**
     * The mac of the gateway last chosen in selectGateway; onActivityResult returns it to the
     * caller whichever way the serial number was entered.
     */
    String mac;

    @Override
    public void showCircleProgress(int type, int time) {
        // Shows the progress dialog of the given type and schedules its dismissal after time, so
        // it closes even if dismissProgress is never called.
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
    protected int getLayout() {
        return R.layout.view_search_light_activity;
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.dev_search_light_title));
        recyclerView = findViewById(R.id.recyclerView);
        emptyTxt = findViewById(R.id.search_light_empty_txt);
        searchAgainBtn = findViewById(R.id.search_light_again_btn);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; refreshView fills it each time the presenter reports a search
        // result.
        mAdapter = new SearchMaxSpectAdapter(R.layout.item_search_maxspect, null);
        recyclerView.setAdapter(mAdapter);
        // Taps on a row's child views and taps on the row itself both select the gateway, so any
        // part of the row works.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectGateway(position);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectGateway(position);
            }
        });
        searchAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // One search runs as soon as the screen opens; searchAgainBtn repeats it.
        search();
    }

    private void search() {
        // Without a network no request is sent, and the list and empty hint keep their previous
        // state.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
            return;
        }
        mPresenter.searchMMC(0, 0);
    }

    @Override
    public void refreshView(ArrayList<MaxSpectMMCModel.DetailBean> list) {
        mAdapter.setNewData(list);
        // The empty hint shows for both a null list and an empty list; for example, three gateways
        // hide it, and zero show it.
        emptyTxt.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void selectGateway(int position) {
        // The position is checked against the presenter's list, which is also where the mac is
        // read from; an out-of-range position does nothing, and no dialog appears.
        ArrayList<MaxSpectMMCModel.DetailBean> list = mPresenter.getList();
        if (position < 0 || position >= list.size()) {
            return;
        }
        mac = list.get(position).getMac();
        final RxDialogSureCancel dialog = new RxDialogSureCancel(mContext);
        dialog.setTitle(getString(R.string.dev_add_light_title));
        dialog.setContent(getString(R.string.dev_add_light_content));
        dialog.setSure(getString(R.string.dev_scan_code));
        dialog.setCancel(getString(R.string.dev_enter_sn));
        // The confirm button opens the scanner and the cancel button opens manual entry; each
        // closes the dialog before starting its screen.
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(SearchLightActivity.this, MyCaptureActivity.class);
                intent.putExtra("ismonitor", false);
                startActivityForResult(intent, AppConstants.TO_CAMERA_SCAN_ACT);
            }
        });
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(SearchLightActivity.this, ManualInputAddActivity.class);
                intent.putExtra("is_maxspect", true);
                startActivityForResult(intent, AppConstants.TO_MANUAL_INPUT_ADD_ACT);
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from one of the two requests is passed on; a cancelled scan
        // or entry leaves this screen open on the gateway list.
        if (resultCode != RESULT_OK || data == null || (requestCode != AppConstants.TO_CAMERA_SCAN_ACT && requestCode != AppConstants.TO_MANUAL_INPUT_ADD_ACT)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("mac", mac);
        // is_scan is true only when the scanner answered and itself set is_scan; a scanner answer
        // without that flag falls to the manual branch and copies sn and type instead.
        boolean isScan = requestCode == AppConstants.TO_CAMERA_SCAN_ACT && data.getBooleanExtra("is_scan", false);
        intent.putExtra("is_scan", isScan);
        if (isScan) {
            String scanResult = data.getStringExtra("scan_result");
            // Only the first line of a multi-line code is kept, then trimmed. For example, " SN123
            // \nextra" becomes "SN123", and a null result stays null.
            if (scanResult != null && scanResult.contains("\n")) {
                scanResult = scanResult.substring(0, scanResult.indexOf("\n"));
            }
            intent.putExtra("scan_result", scanResult == null ? null : scanResult.trim());
        } else {
            intent.putExtra("sn", data.getStringExtra("sn"));
            intent.putExtra("type", data.getStringExtra("type"));
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
