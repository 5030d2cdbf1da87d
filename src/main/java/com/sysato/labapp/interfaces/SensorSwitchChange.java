/*
 * Callback reporting a sensor toggle's new state, its list position and its sensor type.
 */
package com.sysato.labapp.interfaces;

public interface SensorSwitchChange {
    void toggleChange(boolean isOpenSensor,int position,int sensorType);
}
