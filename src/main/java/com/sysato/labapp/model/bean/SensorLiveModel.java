/*
 * Plain data holder for a list of sensor readings, nested as detail, then sensors, then one
 * liveValue per sensor. It has no logic: each getter returns what its setter last stored, so
 * detail and sensors stay null until set.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class SensorLiveModel {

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

            private double liveValue;

            public double getLiveValue() {
                return liveValue;
            }

            public void setLiveValue(double liveValue) {
                this.liveValue = liveValue;
            }
        }
    }
}
