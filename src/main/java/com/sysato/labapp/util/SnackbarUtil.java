/*
 * Shows a short Snackbar anchored to a view, or a toast through ToastUtil when no view is given.
 */
package com.sysato.labapp.util;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {

    private SnackbarUtil() {
    }

    public static void showShort(View view, String message) {
        if (view == null) {
            ToastUtil.show(message);
            return;
        }
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
