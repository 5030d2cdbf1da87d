/*
 * Every constructor runs initWindow right after the Dialog super constructor. That way the
 * no-title feature is requested before any subclass calls setContentView, and mLayoutParams
 * already holds the window's attributes.
 */
package com.sysato.labapp.rxtools.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs: no title, and the window attributes kept in mLayoutParams so
 * subclasses can change gravity or alpha before the dialog is shown.
 */
public class RxDialog extends Dialog {

    protected WindowManager.LayoutParams mLayoutParams;

    public RxDialog(Context context) {
        super(context);
        initWindow();
    }

    /**
     * Changes to mLayoutParams take effect only once they are passed back to setAttributes, so
     * this constructor does that after setting alpha and gravity.
     */
    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        initWindow();
        mLayoutParams.alpha = alpha;
        mLayoutParams.gravity = gravity;
        getWindow().setAttributes(mLayoutParams);
    }

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        initWindow();
    }

    public RxDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWindow();
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLayoutParams = getWindow().getAttributes();
    }
}
