/*
 * Nests a list of named channels, each with a double surplus volume, under one detail object.
 * Callers reach a channel through getDetail().getChannels() and must handle either level being
 * null, since nothing here sets them.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class ContainerSurplusvolumeModel {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private List<ChannelsBean> channels;

        public List<ChannelsBean> getChannels() {
            return channels;
        }

        public void setChannels(List<ChannelsBean> channels) {
            this.channels = channels;
        }

        public static class ChannelsBean {

            private String name;
            /**
             * This is a primitive double, so a channel whose value was never set reads 0.0 rather
             * than null.
             */
            private double surplusVolume;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getSurplusVolume() {
                return surplusVolume;
            }

            public void setSurplusVolume(double surplusVolume) {
                this.surplusVolume = surplusVolume;
            }
        }
    }
}
