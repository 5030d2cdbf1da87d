/*
 * Holder for a reply listing the units a user has added. detail carries a totalCount and the list
 * of units, and each unit has its names, type, channel count, states and two flags. There are only
 * getters and setters, with no checks, so any value the reply carries is kept as it is.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class AddedDeivceModel {

    /**
     * Null until set, for example when a reply has no detail.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        /**
         * Kept apart from units and never compared with units.size(), so the two can differ.
         */
        private int totalCount;
        /**
         * Null, not empty, when no list was set.
         */
        private List<UnitsBean> units;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<UnitsBean> getUnits() {
            return units;
        }

        public void setUnits(List<UnitsBean> units) {
            this.units = units;
        }

        /**
         * The int fields default to 0 and the flags to false until set, so a 0 cannot be told
         * apart from a missing value.
         */
        public static class UnitsBean {

            private String name;
            private String nickname;
            private int deviceType;
            private int channelCount;
            /**
             * indvParm is carried as a plain string and is not parsed here.
             */
            private String indvParm;
            private int switchState;
            private int rtState;
            /**
             * Primitive booleans, so a unit whose flags were never set reads as offline and not
             * needing an update.
             */
            private boolean online;
            private boolean needUpdate;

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

            public int getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }

            public int getChannelCount() {
                return channelCount;
            }

            public void setChannelCount(int channelCount) {
                this.channelCount = channelCount;
            }

            public String getIndvParm() {
                return indvParm;
            }

            public void setIndvParm(String indvParm) {
                this.indvParm = indvParm;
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

            public boolean isOnline() {
                return online;
            }

            public void setOnline(boolean online) {
                this.online = online;
            }

            public boolean isNeedUpdate() {
                return needUpdate;
            }

            public void setNeedUpdate(boolean needUpdate) {
                this.needUpdate = needUpdate;
            }
        }
    }
}
