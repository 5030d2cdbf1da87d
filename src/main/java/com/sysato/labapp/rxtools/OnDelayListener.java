/*
 * Declares one no-argument, no-result callback, doSomething, for implementers to supply the
 * action.
 */
package com.sysato.labapp.rxtools;

/**
 * 用于控制事件延迟执行的listener
 */
public interface OnDelayListener {
    void doSomething();
}
