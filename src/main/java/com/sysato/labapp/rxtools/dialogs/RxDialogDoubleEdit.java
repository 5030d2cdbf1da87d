/*
 * Builds the two-field dialog in its constructor: it inflates the layout, looks up the views,
 * gives both fields the same keyboard from RxDialogEditSureCancel.inputTypeOf, and wires sure and
 * cancel to dismiss. Callers read the values through getEditText1 and getEditText2, and can
 * replace the button listeners through getSureView and getCancelView.
 */
package com.sysato.labapp.rxtools.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sysato.labapp.R;

/**
 * Dialog with two EditTexts, the low value first and the high value second, and sure/cancel
 * buttons. mode picks the keyboard of both fields as in RxDialogEditSureCancel; type is the
 * sensor type the range is entered for.
 */
public class RxDialogDoubleEdit extends RxDialog {

    private TextView mTvTitle;
    private EditText mEditText1;
    private EditText mEditText2;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogDoubleEdit(Context context, int mode, int type) {
        super(context);
        setContentView(R.layout.dialog_rx_double_edit);
        mTvTitle = (TextView) findViewById(R.id.rx_dialog_title);
        mEditText1 = (EditText) findViewById(R.id.rx_dialog_edit1);
        mEditText2 = (EditText) findViewById(R.id.rx_dialog_edit2);
        mTvSure = (TextView) findViewById(R.id.rx_dialog_sure);
        mTvCancel = (TextView) findViewById(R.id.rx_dialog_cancel);
        int inputType = RxDialogEditSureCancel.inputTypeOf(mode);
        mEditText1.setInputType(inputType);
        mEditText2.setInputType(inputType);
        // One shared listener serves both buttons. Until a caller sets its own, sure and cancel
        // behave alike and neither reads the fields.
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
        // The title is made visible only here, so without setTitle its visibility is whatever the
        // layout gives it.
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public EditText getEditText1() {
        return mEditText1;
    }

    public EditText getEditText2() {
        return mEditText2;
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }
}
