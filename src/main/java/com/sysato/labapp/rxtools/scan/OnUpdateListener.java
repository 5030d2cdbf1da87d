/*
 * Single callback that hands the implementer an integer dy per update.
 */
package com.sysato.labapp.rxtools.scan;

public interface OnUpdateListener {
    void onUpdate(int dy);
}
