/*
 * Plain data holder for a list of sensors, nested as detail, then sensors. Each sensor has a name,
 * an int type, an int switchState and a low and a high bound. It holds no logic and checks
 * nothing: a getter returns what its setter stored, lists and strings stay null until set, and
 * numbers start at zero.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class SensorModel {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private List<SensorsBean> sensors;

        public List<SensorsBean> getSensors() {
            return sensors;
        }

        public void setSensors(List<SensorsBean> sensors) {
            this.sensors = sensors;
        }

        public static class SensorsBean {

            private String name;
            private int type;
            private int switchState;
            /**
             * Nothing here keeps low at or below high, so a caller that relies on that order must
             * check it itself.
             */
            private double low;
            private double high;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSwitchState() {
                return switchState;
            }

            public void setSwitchState(int switchState) {
                this.switchState = switchState;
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
        }
    }
}
