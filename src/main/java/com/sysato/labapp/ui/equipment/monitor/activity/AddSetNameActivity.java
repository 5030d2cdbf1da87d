/*
 * Collects one typed value and routes it according to intent extras set by the caller: a group
 * name when "is_grom_group_manage" is true, a standard solution value when "is_from_conduct_cali"
 * is true, a volume when the title equals the by-volume string, and otherwise a scene name.
 * initEventAndData reads the extras once, reshapes the shared layout for the chosen mode and
 * installs one click listener. The group-name and scene-name modes start another screen for a
 * result, and onActivityResult then finishes this screen with RESULT_OK, while the volume mode
 * returns its result directly. The accepted text is kept in content so the group-name result can
 * still be sent after the child screen returns.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.ConductCaliActivity;
import com.sysato.labapp.ui.equipment.sensor.activity.SelectParamsActivity;
import com.sysato.labapp.util.ToastUtil;

public class AddSetNameActivity extends SimpleActivity {

    @BindView(R.id.btn_add)
    TextView btnNext;
    @BindView(R.id.btn_add_layout)
    CardView btnAdd;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.btn_name_txt)
    TextView btnnameTxt;
    /**
     * Never edited here; it is forwarded unchanged to the next screen or back in the volume
     * result.
     */
    String name;
    String title;
    /**
     * Written by the click handlers just before a screen is started, and read in onActivityResult
     * for the group-name result.
     */
    String content;
    boolean isFromGroupManage;//是否向新建分组
    boolean isFromConduct;//是否是从校准流程添加标准溶液
    int sceneType;
    /**
     * Used only in the calibration mode, where it is passed on as "temp_name".
     */
    String tempName;

    @Override
    protected void initEventAndData() {

        // Default title; the volume and group modes call initMainToolBar again with their own
        // titles.
        initMainToolBar(getString(R.string.set_monitor_remaker));
        name = getIntent().getStringExtra("name");
        title = getIntent().getStringExtra("title");
        isFromGroupManage = getIntent().getBooleanExtra("is_grom_group_manage", false);
        isFromConduct = getIntent().getBooleanExtra("is_from_conduct_cali", false);
        sceneType = getIntent().getIntExtra("scene_type", 0);
        tempName = getIntent().getStringExtra("temp_name");
        // The group flag is checked first, so it wins when both flags are true.
        if (!isFromGroupManage) {
            if(isFromConduct) {
                imageView.setVisibility(View.GONE);
                btnnameTxt.setText(getString(R.string.next_step));
                editText.setHint(getString(R.string.please_input_standard_solution_value));
                // Requests whole-number input, matching the Long.parseLong call below.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        content = editText.getText().toString().trim();
                        if(TextUtils.isEmpty(content))
                            ToastUtil.show(getString(R.string.input_name_is_null));
                        else {
                            //暂时没有判断输入数字的范围
                            Intent intent = new Intent(AddSetNameActivity.this, ConductCaliActivity.class);
                            intent.putExtra("name",name);
                            intent.putExtra("temp_name",tempName);
                            // Copied from this screen's own intent, with 0 when the extra is
                            // absent.
                            intent.putExtra("temp_switch",getIntent().getIntExtra("temp_switch",0));
                            // Started without a request code and without finish, so this screen
                            // stays under the calibration screen and receives no result from it.
                            intent.putExtra("ec_value",Long.parseLong(content));
                            startActivity(intent);
                        }
                    }
                });
            }else {
                // A null or different title falls through to the scene-name mode.
                if(title!=null&&title.equals(getString(R.string.by_volume_add))){
                    initMainToolBar(title);
                    btnNext.setText(getString(R.string.save));
                    btnNext.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    editText.setHint(getString(R.string.please_input_add_volume_));
                    // Decimals are allowed here, but judgedecimal trims each edit to one digit
                    // after the point.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            judgedecimal(s);
                        }
                    });


                    // The card button is hidden so that only btnNext acts in this mode.
                    btnAdd.setVisibility(View.GONE);
                    btnNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String contents = editText.getText().toString().trim();
                            // A parse failure empties contents, so one emptiness check covers both
                            // blank and unparsable text; for example "." shows the
                            // input_content_is_null message.
                            try {
                                Double.parseDouble(contents);
                            } catch (NumberFormatException e) {
                                contents = "";
                            }
                            if(TextUtils.isEmpty(contents)){
                                ToastUtil.show(getString(R.string.input_content_is_null));
                            } else  if(Double.parseDouble(contents) ==0){
                                ToastUtil.show(getString(R.string.value_is_zero));
                            }else {
                                content = contents;
                                Intent intent = new Intent();
                                // The volume goes back as a double together with the unchanged
                                // name.
                                intent.putExtra("volume",Double.parseDouble(contents));
                                intent.putExtra("name",name);
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                        }
                    });
                }else{
                    // Scene-name mode keeps the image and the card button visible.
                    imageView.setBackgroundResource(R.mipmap.monitor_online);
                    btnAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            content = editText.getText().toString().trim();
                            if(TextUtils.isEmpty(content))
                                ToastUtil.show(getString(R.string.input_name_is_null));
                            else if(content.length()==1){
                                ToastUtil.show(getString(R.string.name_is_too_short));
                            }else{
                                // Only the scene name and sceneType are passed on; name and
                                // tempName are not.
                                Intent intent = new Intent(AddSetNameActivity.this, AddDeviceActivity.class);
                                intent.putExtra("scene_name",content);
                                intent.putExtra("scene_type",sceneType);
                                // TO_ADD_DEVICE_ACT is matched in onActivityResult, which then
                                // closes this screen too.
                                startActivityForResult(intent,AppConstants.TO_ADD_DEVICE_ACT);
                            }
                        }
                    });
                }
            }
        } else {
            // Group mode reuses the layout with btnNext in place of the card button.
            initMainToolBar(getString(R.string.new_group_set_name));
            btnNext.setText(getString(R.string.next_step));
            btnNext.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            editText.setHint(getString(R.string.please_input_new_group_name));
            btnAdd.setVisibility(View.GONE);
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String contents = editText.getText().toString().trim();
                    if(TextUtils.isEmpty(contents))
                        ToastUtil.show(getString(R.string.input_content_is_null));
                    else if(contents.length()==1){
                        ToastUtil.show(getString(R.string.name_is_too_short));
                    }
                    else {
                        content = contents;
                        Intent intent = new Intent(mContext, SelectParamsActivity.class);
                        // The group name is sent under the key "groups".
                        intent.putExtra("groups",contents);
                        intent.putExtra("name",name);
                        // TO_SELECT_PARAMS_ACT makes onActivityResult return the typed group
                        // name to the caller.
                        startActivityForResult(intent,AppConstants.TO_SELECT_PARAMS_ACT);
                    }
                }
            });
        }

    }

    /**
     * Keeps at most one digit after the first dot by deleting the character just past that digit.
     * The deletion edits the Editable again, so afterTextChanged runs again until one digit
     * remains; pasting "3.145" gives posDot 1, removes index 3 to get "3.15", then removes index 3
     * again to get "3.1".
     */
    private void judgedecimal(Editable s) {
        String temp = s.toString();
        if (temp.contains(".")) {
            int posDot = temp.indexOf(".");

            if (temp.length() - posDot - 1 >1){
                s.delete(posDot + 2, posDot + 3);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_add_device_set_name_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as when the child screen is closed with back, leaves this
        // screen open for another try.
        if(resultCode==RESULT_OK){
            if(requestCode==AppConstants.TO_ADD_DEVICE_ACT){
                // Scene-name mode returns no data, only the result code.
                setResult(RESULT_OK);
                finish();
            }else if(requestCode==AppConstants.TO_SELECT_PARAMS_ACT){
                Intent intent = new Intent();
                // content holds the trimmed group name stored before SelectParamsActivity was
                // started.
                intent.putExtra("group_name",content);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }
}
