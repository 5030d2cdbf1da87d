/*
 * Holds per-channel readings under one detail object. Each channel carries an int type and a
 * double live value, and has no name field.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class PowerValueModel {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private List<ChansBean> chans;

        public List<ChansBean> getChans() {
            return chans;
        }

        public void setChans(List<ChansBean> chans) {
            this.chans = chans;
        }

        /**
         * With no name or id, a channel here can only be told apart by its type or its position in
         * the chans list.
         */
        public static class ChansBean {

            private int type;
            private double live;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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
