/*
 * Holder for an alarm-list reply: resKey at the top level, and detail with a totalCount and a list
 * of alarms. Each alarm records when it fired and on which unit and channel, along with several
 * int codes, a read marker and a description with three double values. There is no logic here,
 * only getters and setters that keep whatever they are given.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class AlertBean {

    /**
     * A top-level int, separate from detail, and 0 until set.
     */
    private int resKey;
    private DetailBean detail;

    public int getResKey() {
        return resKey;
    }

    public void setResKey(int resKey) {
        this.resKey = resKey;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        /**
         * The count as sent, kept apart from alarms, so it may not equal alarms.size().
         */
        private int totalCount;
        /**
         * Null, not empty, when no list was set.
         */
        private List<AlarmsBean> alarms;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<AlarmsBean> getAlarms() {
            return alarms;
        }

        public void setAlarms(List<AlarmsBean> alarms) {
            this.alarms = alarms;
        }

        public static class AlarmsBean {

            /**
             * 0 until set, so an unset alarm cannot be told apart from one with id 0.
             */
            private int id;
            /**
             * The time is kept as the text it arrived in, with no parsing or time-zone handling
             * here.
             */
            private String createTime;
            private String unitName;
            private String unitNick;
            private String chanNick;
            /**
             * chanType, alarmType and unitType are separate int codes, with no constants or range
             * checks here.
             */
            private int chanType;
            private int alarmType;
            private int unitType;
            /**
             * An int rather than a boolean, so it can hold values other than 0 and 1.
             */
            private int isread;
            private int parmKey;
            /**
             * Null when the alarm has no description, so check it before reading the values.
             */
            private DescriptionBean description;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public String getChanNick() {
                return chanNick;
            }

            public void setChanNick(String chanNick) {
                this.chanNick = chanNick;
            }

            public int getChanType() {
                return chanType;
            }

            public void setChanType(int chanType) {
                this.chanType = chanType;
            }

            public int getAlarmType() {
                return alarmType;
            }

            public void setAlarmType(int alarmType) {
                this.alarmType = alarmType;
            }

            public int getUnitType() {
                return unitType;
            }

            public void setUnitType(int unitType) {
                this.unitType = unitType;
            }

            public int getIsread() {
                return isread;
            }

            public void setIsread(int isread) {
                this.isread = isread;
            }

            public int getParmKey() {
                return parmKey;
            }

            public void setParmKey(int parmKey) {
                this.parmKey = parmKey;
            }

            public DescriptionBean getDescription() {
                return description;
            }

            public void setDescription(DescriptionBean description) {
                this.description = description;
            }

            public static class DescriptionBean {

                /**
                 * Plain doubles with no range or order check, so low may exceed high.
                 */
                private double low;
                private double high;
                private double live;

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

                public double getLive() {
                    return live;
                }

                public void setLive(double live) {
                    this.live = live;
                }
            }
        }
    }
}
