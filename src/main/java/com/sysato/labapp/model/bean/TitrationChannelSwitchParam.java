/*
 * Plain data holder for a set of channels, nested as detail, then channels. Each channel has a
 * name, a nickname and six int settings: pwm, dir, mixSwitch, mixPeriod, bfSwitch and bfTime. It
 * does no checking or conversion; each getter returns what its setter last stored.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class TitrationChannelSwitchParam {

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

        /**
         * One channel entry. Every int starts at 0 and each String at null until set, so a freshly
         * built entry carries all-zero settings.
         */
        public static class ChannelsBean {

            private String name;
            /**
             * nickname is stored separately from name, and nothing here falls back to name when
             * nickname is null.
             */
            private String nickname;
            private int pwm;
            private int dir;
            /**
             * The switch fields are plain ints rather than booleans, so any int is kept as given;
             * nothing limits them to 0 or 1.
             */
            private int mixSwitch;
            private int mixPeriod;
            private int bfSwitch;
            private int bfTime;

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

            public int getPwm() {
                return pwm;
            }

            public void setPwm(int pwm) {
                this.pwm = pwm;
            }

            public int getDir() {
                return dir;
            }

            public void setDir(int dir) {
                this.dir = dir;
            }

            public int getMixSwitch() {
                return mixSwitch;
            }

            public void setMixSwitch(int mixSwitch) {
                this.mixSwitch = mixSwitch;
            }

            public int getMixPeriod() {
                return mixPeriod;
            }

            public void setMixPeriod(int mixPeriod) {
                this.mixPeriod = mixPeriod;
            }

            public int getBfSwitch() {
                return bfSwitch;
            }

            public void setBfSwitch(int bfSwitch) {
                this.bfSwitch = bfSwitch;
            }

            public int getBfTime() {
                return bfTime;
            }

            public void setBfTime(int bfTime) {
                this.bfTime = bfTime;
            }
        }
    }
}
