/*
 * Lists channels under one detail object, each reduced to a name and an int type. The count and
 * the list are set separately, so totalCount need not match chans.size().
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class PowerMonitorModel {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private int totalCount;
        private List<ChansBean> chans;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ChansBean> getChans() {
            return chans;
        }

        public void setChans(List<ChansBean> chans) {
            this.chans = chans;
        }

        public static class ChansBean {

            private String name;
            /**
             * type is a bare int code with no constants defined in this class. Unset, it reads 0.
             */
            private int type;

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
        }
    }
}
