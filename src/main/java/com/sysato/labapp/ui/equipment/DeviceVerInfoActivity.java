/*
 * Shows a version-introduction page in a WebView. On start it reads the "name" and "type" extras
 * and asks the presenter to search for that version. The presenter's setView callback then loads
 * the returned path into the WebView. Progress callbacks go to the base activity's dialog, and
 * messages go to a toast.
 */
package com.sysato.labapp.ui.equipment;

import android.webkit.WebView;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.DeviceVerInfoContract;
import com.sysato.labapp.presenter.equipment.DeviceVerInfoPresenter;
import com.sysato.labapp.util.ToastUtil;

public class DeviceVerInfoActivity extends BaseActivity<DeviceVerInfoPresenter> implements DeviceVerInfoContract.View {

    @BindView(R.id.webview)
    WebView webView;
    String name;
    int type;


    @Override
    public void showCircleProgress(int titleId, int secondTime) {
        showProgressDialog(DeviceVerInfoActivity.this, titleId);
        dismissDelayDialog(secondTime);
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
        // Through this injection the injector supplies mPresenter, which initEventAndData uses.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.version_introduction));

        // Enabled so that scripts in the page loaded by setView can run.
        webView.getSettings().setJavaScriptEnabled(true);

        name = getIntent().getStringExtra("name");
        // Defaults to 0 when the caller passes no "type" extra.
        type = getIntent().getIntExtra("type",0);
        mPresenter.searchVersion(type, name);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_device_ver_info;
    }

    @Override
    public void setView(String path) {
        //设置网页数据（图片、文字等）
        webView.loadUrl(path);
    }
}
