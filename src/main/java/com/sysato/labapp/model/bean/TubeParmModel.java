/*
 * Plain data holder for a list of chans, each with a name, a nick and two long counters, life and
 * workHours. It has no logic: values come back as set, and the list and strings are null until a
 * setter runs.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class TubeParmModel {

    private List<ChansBean> chans;

    public List<ChansBean> getChans() {
        return chans;
    }

    public void setChans(List<ChansBean> chans) {
        this.chans = chans;
    }

    public static class ChansBean {

        private String name;
        private String nick;
        /**
         * Both counters are long, so values above the int range are kept whole.
         */
        private long life;
        private long workHours;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public long getLife() {
            return life;
        }

        public void setLife(long life) {
            this.life = life;
        }

        public long getWorkHours() {
            return workHours;
        }

        public void setWorkHours(long workHours) {
            this.workHours = workHours;
        }
    }
}
