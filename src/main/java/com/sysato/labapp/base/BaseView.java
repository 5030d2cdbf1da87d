/*
 * Callbacks a presenter uses to show progress, hide it and show messages.
 */
package com.sysato.labapp.base;

public interface BaseView {
    //显示加载中
    void showCircleProgress(int id, int total);

    //隐藏加载中
    void dismissProgress();

    void showMsg(String msg);
}
