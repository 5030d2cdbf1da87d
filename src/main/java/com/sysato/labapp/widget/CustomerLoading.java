/*
 * Builds a dialog from R.layout.dialog_rx_loading. messageOf resolves its message once, in the
 * constructor, and a cancel text runs an optional listener. The cancel text's visibility is
 * changed only by setClick, so until then it stays as the layout defines it.
 */
package com.sysato.labapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.sysato.labapp.R;

/**
 * Loading dialog: a spinning ProgressBar over a message. msgId is either a string resource or
 * one of the small progress codes that the screens pass to showCircleProgress, which index
 * R.array.rx_loading_messages.
 */
public class CustomerLoading extends Dialog {

    public interface OnClickListener {
        void cancel();
    }

    private OnClickListener mListener;
    private final TextView cancelTxt;

    public CustomerLoading(Context context, int themeResId, int msgId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_rx_loading);
        TextView msgTxt = (TextView) findViewById(R.id.rx_loading_msg);
        msgTxt.setText(messageOf(context, msgId));
        cancelTxt = (TextView) findViewById(R.id.rx_loading_cancel);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.cancel();
                }
            }
        });
    }

    private static String messageOf(Context context, int msgId) {
        Resources res = context.getResources();
        // An Android resource id carries its package in the top byte, so a non-zero top byte marks
        // a resource id and small values fall through to the array index. A negative value such as
        // -1 also has a non-zero top byte; getString fails on it, so it gets the default text.
        if ((msgId >>> 24) != 0) {
            try {
                return res.getString(msgId);
            } catch (Resources.NotFoundException e) {
                return res.getString(R.string.rx_loading_default);
            }
        }
        String[] messages = res.getStringArray(R.array.rx_loading_messages);
        // An index beyond the array, such as 5 for a three-entry array, also falls back to the
        // default text.
        if (msgId >= 0 && msgId < messages.length) {
            return messages[msgId];
        }
        return res.getString(R.string.rx_loading_default);
    }

    /**
     * Shows a cancel button that dismisses the dialog and then calls the listener.
     */
    public void setClick(OnClickListener listener) {
        mListener = listener;
        // Passing null hides the cancel text again.
        cancelTxt.setVisibility(listener == null ? View.GONE : View.VISIBLE);
    }
}
