/*
 * Groups sensors by unit: a count plus a list of units. Each unit holds a name, a nickname and its
 * own sensor list, and each sensor holds an id, names, an int type and low and high bounds.
 * Reaching a sensor takes two list steps, getSensorUnits() then getSensors(), and either list may
 * be null. totalCount is stored apart from the list, so it does not by construction equal the
 * number of units or sensors.
 */
package com.sysato.labapp.model.bean;

import java.io.Serializable;
import java.util.List;

public class SensorListBean {

    private int totalCount;
    private List<SensorUnitsBean> sensorUnits;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<SensorUnitsBean> getSensorUnits() {
        return sensorUnits;
    }

    public void setSensorUnits(List<SensorUnitsBean> sensorUnits) {
        this.sensorUnits = sensorUnits;
    }

    /**
     * This class is not Serializable, unlike its nested SensorsBean. Java serialization of a whole
     * unit with its list fails, while single sensors serialize.
     */
    public static class SensorUnitsBean {

        private String unitName;
        private String unitNickname;
        private List<SensorsBean> sensors;

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getUnitNickname() {
            return unitNickname;
        }

        public void setUnitNickname(String unitNickname) {
            this.unitNickname = unitNickname;
        }

        public List<SensorsBean> getSensors() {
            return sensors;
        }

        public void setSensors(List<SensorsBean> sensors) {
            this.sensors = sensors;
        }

        /**
         * As a static nested class it holds no reference to its unit, so a sensor taken out of the
         * list no longer knows which unit held it.
         */
        public static class SensorsBean implements Serializable {

            private int id;
            private String name;
            private String nickname;
            private int type;
            /**
             * low and high are plain doubles with no ordering check, and both read 0.0 when unset.
             */
            private double low;
            private double high;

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
