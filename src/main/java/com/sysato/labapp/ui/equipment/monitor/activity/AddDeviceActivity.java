/*
 * Screen for adding a device, running in one of two modes chosen by whether the launching intent
 * carries a "scene_name" extra. Monitor mode shows the header and hides the supported-device grid;
 * device mode shows the grid and asks the presenter to load it. The scan, manual-input and
 * light-search buttons launch other screens for a result, and onActivityResult checks the first
 * character of the returned code against the mode before passing it to the presenter. The
 * presenter answers through the view methods to show progress, dialogs or the device list, or to
 * finish with RESULT_OK.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.monitor.AddDeviceContract;
import com.sysato.labapp.model.bean.SupportDeviceBean;
import com.sysato.labapp.presenter.equipment.monitor.AddDevicePresenter;
import com.sysato.labapp.rxtools.scan.MyCaptureActivity;
import com.sysato.labapp.rxtools.scan.RxDialogSure;
import com.sysato.labapp.ui.equipment.light.activity.SearchLightActivity;
import com.sysato.labapp.ui.equipment.monitor.adapter.SupportDeviceApdater;
import com.sysato.labapp.ui.user.activity.ShopWebViewActivity;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

public class AddDeviceActivity extends BaseActivity<AddDevicePresenter> implements AddDeviceContract.View {

    @BindView(R.id.add_steps)
    LinearLayout addSetpLayout;
    @BindView(R.id.add_scene_img)
    ImageView addSceneImg;
    @BindView(R.id.add_ok_txt)
    TextView addOkTxt;

    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.buttom_layout)
    LinearLayout buttomLayout;
    @BindView(R.id.scan_layout)
    LinearLayout scanLayout;
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.device_list_layout)
    LinearLayout deviceListLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SupportDeviceApdater mAdapter;
    /**
     * True when a scene name was passed in; it picks which first-character rule applies to
     * returned codes and is forwarded to the scan and input screens as "ismonitor".
     */
    boolean isMonitor;
    Dialog dialog;
    /**
     * Last sync mode chosen in the dialog: 1 from the sync_data_icloud button, 0 from the
     * sync_icloud_data button.
     */
    int tiMode;
    TextView sync_data_cloud;
    TextView sync_cloud_data;
    /**
     * Taken from the "scene_name" extra; null puts the screen in device mode.
     */
    String scenename;
    /**
     * Taken from the "scene_type" extra, 0 when absent, and handed to the presenter through
     * getSceneType.
     */
    int sceneType;

    @Override
    public void showCircleProgress(int type,int timeout){
        showProgressDialog(this,type);
        dismissDelayDialog(timeout);
    }

    @Override
    public void dismissProgress(){
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String msg){
        ToastUtil.show(msg);
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        // Stays true while this screen exists; onDestroy sets it back to false.
        MyApplication.getInstance().isAddAct=true;
        scenename=getIntent().getStringExtra("scene_name");
        sceneType=getIntent().getIntExtra("scene_type",0);
        mAdapter=new SupportDeviceApdater(R.layout.view_support_device_adapter_item,null);
        // Four columns with vertical scrolling turned off, so the grid lays out inside its parent
        // instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // Only device mode requests the supported-device list; the presenter later fills the grid
        // through refreshDeviceList.
        if(scenename!=null){
            initMainToolBar(getString(R.string.add_monitor));
            isMonitor=true;
            headLayout.setVisibility(View.VISIBLE);
            buttomLayout.setVisibility(View.GONE);
            deviceListLayout.setVisibility(View.GONE);
        }else{
            initMainToolBar(getString(R.string.add_devices));
            isMonitor=false;
            headLayout.setVisibility(View.GONE);
            buttomLayout.setVisibility(View.VISIBLE);
            deviceListLayout.setVisibility(View.VISIBLE);
            mPresenter.searchDeviceList();
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is looked up by position in the presenter's list rather than the
                    // adapter's, so both must hold the same entries in the same order; isEmpty
                    // treats both null and "" as having no link.
                    if(!TextUtils.isEmpty(mPresenter.getDeviceList().get(position).getLink())){
                        Intent intent=new Intent(mContext,ShopWebViewActivity.class);
                        intent.putExtra("url",mPresenter.getDeviceList().get(position).getLink());
                        startActivity(intent);
                    }else{
                        ToastUtil.show(getString(R.string.the_device_not_on_shelves));
                    }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().isAddAct=false;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_add_device_activity;
    }

    @OnClick({R.id.scan_add_btn, R.id.scan_layout, R.id.input_layout, R.id.search_layout})
    public void Click(View v) {
        // scan_add_btn and scan_layout share the camera branch; each launch uses its own request
        // code, which onActivityResult matches to decide how to read the extras. The search screen
        // gets no "ismonitor" extra.
        switch (v.getId()) {
            case R.id.scan_add_btn:
            case R.id.scan_layout:
                Intent intent=new Intent(this, MyCaptureActivity.class);
                intent.putExtra("ismonitor",isMonitor);
                startActivityForResult(intent,AppConstants.TO_CAMERA_SCAN_ACT);
                break;
            case R.id.input_layout:
                Intent intent2=new Intent(this, ManualInputAddActivity.class);
                intent2.putExtra("ismonitor",isMonitor);
                startActivityForResult(intent2,AppConstants.TO_MANUAL_INPUT_ADD_ACT);
                break;
            case R.id.search_layout:
                Intent intent3=new Intent(this, SearchLightActivity.class);
                startActivityForResult(intent3,AppConstants.TO_SEARCH_LIGHT_ACT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; for scan and manual input data is read without a null check.
        if(resultCode==RESULT_OK){
            if(requestCode==AppConstants.TO_CAMERA_SCAN_ACT){
                // 扫描返回
                boolean isScan=data.getBooleanExtra("is_scan",false);
                if(isScan){
                    String result=data.getStringExtra("scan_result");
                    Logger.i("扫码返回："+result);
                    // In monitor mode the header image and done text change before the check, so
                    // they change even if the code is then rejected. Here a code must start with
                    // "0": "0123" passes, while "5123" shows scan_error. In device mode the rule
                    // is reversed. A null result skips the check.
                    if(isMonitor){
                        addSceneImg.setBackgroundResource(R.mipmap.add_monitor);
                        addSetpLayout.setVisibility(View.GONE);
                        addOkTxt.setVisibility(View.VISIBLE);
                        if(result!=null&&!result.substring(0,1).equals("0")){
                            ToastUtil.show(getString(R.string.scan_error));
                            return;
                        }
                    }else{
                        if(result!=null&&result.substring(0,1).equals("0")){
                            ToastUtil.show(getString(R.string.please_select_scene_add));
                            return;
                        }
                    }
                    mPresenter.parseResultCode(result);
                }else{
                    String sn=data.getStringExtra("sn");
                    String type=data.getStringExtra("type");
                    if(isMonitor){
                        addSceneImg.setBackgroundResource(R.mipmap.add_monitor);
                        addSetpLayout.setVisibility(View.GONE);
                        addOkTxt.setVisibility(View.VISIBLE);
                        if(sn!=null&&!sn.substring(0,1).equals("0")){
                            ToastUtil.show(getString(R.string.sn_error));
                            return;
                        }
                    }else{
                        if(sn!=null&&sn.substring(0,1).equals("0")){
                            ToastUtil.show(getString(R.string.sn_error));
                            return;
                        }
                    }
                    // The two fields are joined as sn, newline, type, so sn "0AB" and type "T1"
                    // give "0AB\nT1", the same form the manual-input branch sends.
                    mPresenter.parseResultCode(sn+"\n"+type);
                }
            }else if(requestCode==AppConstants.TO_MANUAL_INPUT_ADD_ACT){
                // 手动添加返回
                String sn=data.getStringExtra("sn");
                String type=data.getStringExtra("type");
                // The "0" check depends on the mode and runs before the code is parsed.
                if(isMonitor ? (sn!=null&&!sn.substring(0,1).equals("0")) : (sn!=null&&sn.substring(0,1).equals("0"))){
                    ToastUtil.show(getString(R.string.scan_error));
                    return;
                }
                mPresenter.parseResultCode(sn+"\n"+type);
            }else if(requestCode==AppConstants.TO_SEARCH_LIGHT_ACT && data!=null){
                // 搜索灯具返回
                boolean isscan=data.getBooleanExtra("is_scan",false);
                String mac=data.getStringExtra("mac");
                String sn=data.getStringExtra("sn");
                String type=data.getStringExtra("type");
                String scanresult=data.getStringExtra("scan_result");
                // The MAC goes to the presenter first. verMaxSpect then gets the scan text when
                // "is_scan" is true, or the sn otherwise. No first-character check applies on this
                // path.
                mPresenter.setMac(mac);
                if(isscan)
                    mPresenter.verMaxSpect(scanresult);
                else
                    mPresenter.verMaxSpect(sn);
            }
        }
    }

    @Override
    public void showDialog() {
        final View view = getLayoutInflater().inflate(R.layout.add_titration_model, null);
        sync_data_cloud =  view.findViewById(R.id.sync_data_icloud);
        sync_cloud_data =  view.findViewById(R.id.sync_icloud_data);

        sync_data_cloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tiMode=1;
                mPresenter.syncData(tiMode);
                Logger.i("云端timode:"+tiMode);
            }
        });

        sync_cloud_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tiMode=0;
                mPresenter.syncData(tiMode);
                Logger.i("本地timode:"+tiMode);
            }
        });

        // The dialog field that both listeners read is assigned here, before show(), so it is set
        // by the time either button can be tapped.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window is offset vertically by the full display height, with full width and
        // wrap-content height.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void toNextActivity(){
        // This is the only place this screen sets a result, so the launching screen sees RESULT_OK
        // only after the presenter reports success here.
        dismissProgress();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getSceneType(){
        // Returns the value read in initEventAndData; before that runs it is 0, and getSceneNick
        // returns null.
        return sceneType;
    }

    @Override
    public String getSceneNick(){
        return this.scenename;
    }


    @Override
    public void showDilaog(String title,String content) {
        // A one-button notice whose confirm button only cancels it; no further action follows.
        final RxDialogSure rxDialogSure = new RxDialogSure(mContext);
        rxDialogSure.setTitle(title);
        rxDialogSure.setContent(content);
        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSure.cancel();
            }
        });
        rxDialogSure.show();
    }

    @Override
    public void refreshDeviceList(List<SupportDeviceBean.DetailBean.DevicesBean> mList){
        // Replaces the adapter's data with the presenter's list, which the child click handler
        // also indexes by position.
        mAdapter.setNewData(mList);
    }


}
