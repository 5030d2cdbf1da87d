/*
 * Callback interface with one method that passes a title string to the implementer.
 */
package com.sysato.labapp.interfaces;

public interface AlarmTimeNotify {
    void setTitle(String title);
}
