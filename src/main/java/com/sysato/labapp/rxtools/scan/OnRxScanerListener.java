/*
 * Reports a scan outcome: a zxing Result on success, else a message.
 */
package com.sysato.labapp.rxtools.scan;

import com.google.zxing.Result;

/**
 * 扫码结果回调
 */
public interface OnRxScanerListener {
    void onSuccess(String type, Result result);

    void onFail(String type, String message);
}
