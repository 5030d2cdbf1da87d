/*
 * Lists sensors under one detail object. Each sensor carries an id, names, a type, a group, two
 * int state codes, low and high bounds, a live value, an alarm code, unit name and nick strings,
 * and a check flag. Only the inner SensorsBean implements Serializable, so single sensors can go
 * through Java serialization while the wrappers cannot. totalCount and sensors are set separately.
 */
package com.sysato.labapp.model.bean;

import java.io.Serializable;
import java.util.List;

public class SensorChannleBean {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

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
         * A static nested class holds no reference to an outer instance, and its fields are all
         * primitives or Strings, so it serializes on its own. No serialVersionUID is declared, so
         * changing the fields changes the derived one.
         */
        public static class SensorsBean implements Serializable {

            private int id;
            private String name;
            private String nickname;
            private int type;
            /**
             * group is a plain string, and comparing or matching groups is left to callers.
             */
            private String group;
            private int switchState;
            /**
             * switchState and rtState are separate int codes, and both default to 0.
             */
            private int rtState;
            private double low;
            private double high;
            private double liveValue;
            /**
             * isAlarm is an int code rather than a boolean, and nothing here computes it from
             * liveValue, low or high.
             */
            private int isAlarm;
            /**
             * unitName and unitNick are stored on each sensor, so every entry carries them even
             * when read apart from the list.
             */
            private String unitName;
            private String unitNick;
            /**
             * check starts false and is not transient, so a serialized copy keeps its current
             * value.
             */
            private boolean check;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getGroup() {
                return group;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            public int getSwitchState() {
                return switchState;
            }

            public void setSwitchState(int switchState) {
                this.switchState = switchState;
            }

            public int getRtState() {
                return rtState;
            }

            public void setRtState(int rtState) {
                this.rtState = rtState;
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

            public double getLiveValue() {
                return liveValue;
            }

            public void setLiveValue(double liveValue) {
                this.liveValue = liveValue;
            }

            public int getIsAlarm() {
                return isAlarm;
            }

            public void setIsAlarm(int isAlarm) {
                this.isAlarm = isAlarm;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getUnitNick() {
                return unitNick;
            }

            public void setUnitNick(String unitNick) {
                this.unitNick = unitNick;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
