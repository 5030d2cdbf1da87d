/*
 * Holds historical sensor samples under one detail object. Each sample records a name, an int
 * type, a createTime string and three doubles: live, low and high. The count and the list are set
 * separately. Because createTime is a string, any ordering by time depends on its text format, not
 * on a parsed date.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class SensorHistoryStatusModel {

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

        public static class SensorsBean {

            private String name;
            /**
             * type is a bare int with no constants in this class, and it reads 0 if never set.
             */
            private int type;
            private String createTime;
            /**
             * live, low and high are stored per sample, so bounds may differ between samples with
             * the same name. Nothing here checks low <= high.
             */
            private double live;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public double getLive() {
                return live;
            }

            public void setLive(double live) {
                this.live = live;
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
