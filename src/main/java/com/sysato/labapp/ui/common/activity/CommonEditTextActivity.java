/*
 * A single-field input screen opened for a result: intent extras supply the toolbar title, an
 * input type code and the starting text. Code 0 takes free text. Code 1 takes digits and, when the
 * title equals the phone-number string resource, at most 11 of them. Pressing the button refuses
 * empty input with a snackbar; otherwise it returns RESULT_OK with the text under a key chosen by
 * the same code and finishes.
 */
package com.sysato.labapp.ui.common.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.util.SnackbarUtil;

public class CommonEditTextActivity extends SimpleActivity {

    @BindView(R.id.layout)
    LinearLayout linearLayout;

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.button)
    TextView btnSure;

    /**
     * 0 means text and 1 means number; any other value keeps the layout's input type and returns
     * no text.
     */
    int type;//输入类型

    String title;
    String msg;

    @Override
    protected void initEventAndData() {
        title = getIntent().getStringExtra("title");
        // Defaults to 0, plain text, when the extra is absent.
        type = getIntent().getIntExtra("common_edit_type", 0);
        msg=getIntent().getStringExtra("cmd.read.msg.");

        initMainToolBar(title);
        // A missing message extra leaves the field empty.
        editText.setText(msg);
        setView();
    }

    private void setView(){
        switch (type){
            case 0:
                editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                break;
            case 1:
                editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                // The length cap depends on the title, so code 1 with any other title accepts
                // digits of any length.
                if (title.equals(getString(R.string.set_phone_number))){
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.common_edittext_activity;
    }

    @Override
    public Toolbar initMainToolBar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.maintoolbar_title);
        toolbar_title.setText(title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Back navigation finishes without setResult, so the caller receives the default
        // RESULT_CANCELED.
        toolbar.setNavigationIcon(R.mipmap.main_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return toolbar;
    }

    @OnClick(R.id.button)
    public void Click(){
        // Empty input keeps the screen open and returns nothing.
        if(TextUtils.isEmpty(editText.getText())){
            SnackbarUtil.showShort(linearLayout,getString(R.string.please_input_value));
        }
        else{
            String phone = editText.getText().toString();
            Intent intent = new Intent();
            switch (type){
                case 0://Scene-Modify
                    intent.putExtra("scene_nick",""+phone);
                    break;
                case 1://Add-Phone
                    // With code 1 and a different title no extra is added, yet RESULT_OK is still
                    // returned with an empty intent.
                    if (title.equals(getString(R.string.set_phone_number)))
                        intent.putExtra("result_editText",""+phone);
                    break;
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
