/*
 * initView inflates the message layout, finds the logo, title, content and two button views, and
 * gives both buttons one dismissing listener. The setters fill texts and make the logo, title or
 * content visible when used. A listener passed to setSureListener or setCancelListener must call
 * dismiss itself if the dialog should still close.
 */
package com.sysato.labapp.rxtools.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.labapp.R;

/**
 * Message dialog with an optional logo and title, a content text and sure/cancel buttons. Both
 * buttons dismiss the dialog until a listener replaces that.
 */
public class RxDialogSureCancel extends RxDialog {

    private ImageView mIvLogo;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_rx_sure_cancel);
        mIvLogo = (ImageView) findViewById(R.id.rx_dialog_logo);
        mTvTitle = (TextView) findViewById(R.id.rx_dialog_title);
        mTvContent = (TextView) findViewById(R.id.rx_dialog_content);
        mTvSure = (TextView) findViewById(R.id.rx_dialog_sure);
        mTvCancel = (TextView) findViewById(R.id.rx_dialog_cancel);
        // Shared by both buttons. It is dropped for a button as soon as that button's listener is
        // set, since a view keeps only one click listener.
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

    public void setContent(String content) {
        mTvContent.setText(content);
        mTvContent.setVisibility(View.VISIBLE);
    }

    public void setSure(String sure) {
        mTvSure.setText(sure);
    }

    public void setCancel(String cancel) {
        mTvCancel.setText(cancel);
    }

    public void setLogo(int resId) {
        // setLogo is the only place the logo is made visible, so without it the logo's visibility
        // is whatever the layout gives it.
        mIvLogo.setImageResource(resId);
        mIvLogo.setVisibility(View.VISIBLE);
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }
}
