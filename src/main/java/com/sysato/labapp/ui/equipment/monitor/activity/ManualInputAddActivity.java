/*
 * Lets the user type a device serial number and, unless "is_maxspect" is set, a type, then returns
 * them to the calling screen as the "sn" and "type" result extras. Click checks connectivity
 * first, then verifySN, then the type field, showing a toast and staying open at the first check
 * that fails. When "is_maxspect" is set, the type field and its divider are hidden and the type
 * check is skipped.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;

//手动输入添加设备
public class ManualInputAddActivity extends SimpleActivity {

    boolean isMonitor = false;
    @BindView(R.id.sn_edit) EditText snEdit;
    @BindView(R.id.type_edit) EditText typeEdit;
    @BindView(R.id.btnAdd)TextView btnAdd;
    @BindView(R.id.blow_line) View line;
    boolean isMaxSpect;
    @Override
    protected int getLayout() {
        return R.layout.view_manual_input_add_layout;
    }

    @Override
    protected void initEventAndData() {
        isMonitor = getIntent().getBooleanExtra("ismonitor",false);
        isMaxSpect = getIntent().getBooleanExtra("is_maxspect",false);
        // Hiding the divider together with the field keeps the form from showing a line with
        // nothing under it.
        if(isMaxSpect){
            typeEdit.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        initMainToolBar(getString(R.string.input_sn_add));
    }

    @OnClick(R.id.btnAdd)
    public void Click(){
        // Connectivity is checked before any field, so while offline no input message is shown.
        if(!SystemUtil.isNetworkConnected())
            ToastUtil.show(getString(R.string.net_is_disconnected));
        else {
            if(verifySN()) {
                Intent intent = new Intent();
                intent.putExtra("sn", snEdit.getText().toString().trim());
                if(!isMaxSpect){
                    // In this mode the type must be non-empty and contain no Chinese characters.
                    if (TextUtils.isEmpty(typeEdit.getText().toString()))
                        ToastUtil.show(getString(R.string.type_cannot_null));
                    else if (AppUtils.isContainChinese(typeEdit.getText().toString())) {
                        ToastUtil.show(getString(R.string.not_can_input_chinese));
                    }
                    else{
                        intent.putExtra("type", typeEdit.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }else{
                    // The hidden field's trimmed text is still sent as "type".
                    intent.putExtra("type", typeEdit.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    //校验sn
    private boolean verifySN(){
        // Becomes true only when the serial passes three checks in order: non-empty, no Chinese
        // characters, then AppUtils.CheckSn; only the first failure is shown as a toast.
        boolean valid = false;
        if(TextUtils.isEmpty(snEdit.getText().toString()))
            ToastUtil.show(getString(R.string.sn_cannot_null));
        else if (AppUtils.isContainChinese(snEdit.getText().toString())){
            ToastUtil.show(getString(R.string.not_can_input_chinese));
        }
        else if(!AppUtils.CheckSn(snEdit.getText().toString())){
            ToastUtil.show(getString(R.string.input_format_error));
        }
        else{
            valid = true;
        }
        return valid;
    }
}
