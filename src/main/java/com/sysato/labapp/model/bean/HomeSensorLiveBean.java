/*
 * Describes live sensor readings as a count plus a list of sensor entries. Each entry holds ids,
 * names, int state codes, the current value and a low and high bound. totalCount is stored apart
 * from the list, so nothing here keeps it equal to sensors.size(). Callers must choose which one
 * to use and must handle a null list.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class HomeSensorLiveBean {

    private int totalCount;
    private List<SensorsBean> sensors;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<SensorsBean> getSensors() {
        return sensors;
    }

    public void setSensors(List<SensorsBean> sensors) {
        this.sensors = sensors;
    }

    /**
     * This is a static nested class, so instances exist without an outer HomeSensorLiveBean and
     * can be built or read on their own.
     */
    public static class SensorsBean {

        private int id;
        private int unitID;
        private int index;
        private String name;
        private String nick;
        private int type;
        /**
         * st is an int with accessors getSt and setSt. Like every int field here, it reads 0 when
         * unset.
         */
        private int st;
        private int switchState;
        /**
         * liveValue, low and high are independent doubles. Nothing here checks that low is not
         * above high or compares liveValue with either bound.
         */
        private double liveValue;
        private double low;
        private double high;
        /**
         * isAlarm is an int, not a boolean, so callers compare it with specific numbers. Unset, it
         * reads 0.
         */
        private int isAlarm;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUnitID() {
            return unitID;
        }

        public void setUnitID(int unitID) {
            this.unitID = unitID;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSt() {
            return st;
        }

        public void setSt(int st) {
            this.st = st;
        }

        public int getSwitchState() {
            return switchState;
        }

        public void setSwitchState(int switchState) {
            this.switchState = switchState;
        }

        public double getLiveValue() {
            return liveValue;
        }

        public void setLiveValue(double liveValue) {
            this.liveValue = liveValue;
        }

        public double getLow() {
            return low;
        }

        public void setLow(double low) {
            this.low = low;
        }

        public double getHigh() {
            return high;
        }

        public void setHigh(double high) {
            this.high = high;
        }

        public int getIsAlarm() {
            return isAlarm;
        }

        public void setIsAlarm(int isAlarm) {
            this.isAlarm = isAlarm;
        }
    }
}
