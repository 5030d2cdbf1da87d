/*
 * Returns the image resource that AppUtils.getSensorImg gives for a sensor type, with no mapping
 * of its own.
 */
package com.sysato.labapp.util;

/**
 * Pictures of the sensors that the switch and pump channels use as conditions.
 */
public class SensorUnit {

    private SensorUnit() {
    }

    public static int getSwitchSensorImg(int type) {
        return AppUtils.getSensorImg(type);
    }
}
