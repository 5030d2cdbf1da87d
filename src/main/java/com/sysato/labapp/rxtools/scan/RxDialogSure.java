/*
 * Builds a one-button message dialog from the dialog_rx_sure layout. The constructor inflates the
 * layout, looks up the title, content and sure views, and makes the sure view close the dialog.
 * setTitle and setContent fill in the text and make those views visible.
 */
package com.sysato.labapp.rxtools.scan;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysato.labapp.R;
import com.sysato.labapp.rxtools.dialogs.RxDialog;

/**
 * One-button message dialog: optional title, a content text and a sure button that dismisses
 * the dialog until a listener replaces that.
 */
public class RxDialogSure extends RxDialog {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSure;

    public RxDialogSure(Context context) {
        super(context);
        setContentView(R.layout.dialog_rx_sure);
        mTvTitle = (TextView) findViewById(R.id.rx_dialog_title);
        mTvContent = (TextView) findViewById(R.id.rx_dialog_content);
        mTvSure = (TextView) findViewById(R.id.rx_dialog_sure);
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
        mTvContent.setVisibility(View.VISIBLE);
    }

    public TextView getSureView() {
        return mTvSure;
    }

    /**
     * This replaces the dismiss listener set in the constructor, so the new listener must call
     * dismiss itself if the dialog should close.
     */
    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }
}
