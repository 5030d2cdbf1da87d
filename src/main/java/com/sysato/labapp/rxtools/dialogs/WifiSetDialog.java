/*
 * The constructor sets up the layout and views, with sure and cancel both only dismissing. The
 * caller reads the network name and password through getEditWifiText and getEditPwdText. To act on
 * them before the dialog closes, the caller must set its own listener on getSureView.
 */
package com.sysato.labapp.rxtools.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sysato.labapp.R;

/**
 * Dialog asking for a Wi-Fi network name and its password, with sure/cancel buttons.
 */
public class WifiSetDialog extends RxDialog {

    private TextView mTvTitle;
    private EditText mEditWifi;
    private EditText mEditPwd;
    private TextView mTvSure;
    private TextView mTvCancel;

    public WifiSetDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_rx_wifi_set);
        mTvTitle = (TextView) findViewById(R.id.rx_dialog_title);
        mEditWifi = (EditText) findViewById(R.id.rx_wifi_name_edit);
        mEditPwd = (EditText) findViewById(R.id.rx_wifi_pwd_edit);
        mTvSure = (TextView) findViewById(R.id.rx_dialog_sure);
        mTvCancel = (TextView) findViewById(R.id.rx_dialog_cancel);
        // Because one listener serves both buttons, sure neither reads nor checks the fields. A
        // replacing listener on sure must call dismiss itself to close the dialog.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mTvSure.setOnClickListener(dismissListener);
        mTvCancel.setOnClickListener(dismissListener);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public EditText getEditWifiText() {
        return mEditWifi;
    }

    public EditText getEditPwdText() {
        return mEditPwd;
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }
}
