/*
 * Plain data holder for a device list. detail carries a totalCount and a list of devices, each
 * with a seq, a model, a showName, an int deviceType and a link string. There is no logic: values
 * are returned as set, and references stay null until a setter runs.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class SupportDeviceBean {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        /**
         * totalCount is stored apart from the list, so it need not equal devices.size(); nothing
         * here ties the two together.
         */
        private int totalCount;
        private List<DevicesBean> devices;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<DevicesBean> getDevices() {
            return devices;
        }

        public void setDevices(List<DevicesBean> devices) {
            this.devices = devices;
        }

        public static class DevicesBean {

            /**
             * seq is only stored. No code here sorts devices by it, so the list keeps whatever
             * order it was given.
             */
            private int seq;
            private String model;
            private String showName;
            private int deviceType;
            private String link;

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
