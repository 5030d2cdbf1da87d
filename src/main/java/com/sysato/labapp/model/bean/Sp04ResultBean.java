/*
 * Models a header of state, userID and parmKey plus a list of ChansBean, each naming a channel and
 * holding optional single, sensor, time and volume mode beans. The mode beans have the same field
 * names as their counterparts in Sp04PumpModel, except that they lack parmKey, the sensor detail
 * lacks nick, and rpttime is an int instead of a long. These types neither extend nor convert to
 * the Sp04PumpModel ones. Every accessor just stores or returns its field, and unlike
 * Sp04PumpModel, none of these classes implements Serializable.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

/**
 * Keeps state beside the header fields, whereas Sp04PumpModel keeps state outside its detail
 * object. Code moving data between the two must map that level by hand.
 */
public class Sp04ResultBean {

    private String userID;
    private int parmKey;
    /**
     * getChans returns this list reference itself, and it is null until setChans runs. An empty
     * list and a null list are distinct states the caller must handle.
     */
    private List<ChansBean> chans;
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getParmKey() {
        return parmKey;
    }

    public void setParmKey(int parmKey) {
        this.parmKey = parmKey;
    }

    public List<ChansBean> getChans() {
        return chans;
    }

    public void setChans(List<ChansBean> chans) {
        this.chans = chans;
    }

    /**
     * Apart from the four mode references, name is the only field it shares with Sp04PumpModel's
     * ChannelsBean. It has no id, so it cannot be matched to those channels by id.
     */
    public static class ChansBean {

        private String name;
        /**
         * Each mode reference defaults to null and is set on its own, so any subset of the four
         * may be present.
         */
        private SingleModeBean singleMode;
        private SensorModeBean sensorMode;
        private TimeModeBean timeMode;
        private VolModeBean volMode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public SingleModeBean getSingleMode() {
            return singleMode;
        }

        public void setSingleMode(SingleModeBean singleMode) {
            this.singleMode = singleMode;
        }

        public SensorModeBean getSensorMode() {
            return sensorMode;
        }

        public void setSensorMode(SensorModeBean sensorMode) {
            this.sensorMode = sensorMode;
        }

        public TimeModeBean getTimeMode() {
            return timeMode;
        }

        public void setTimeMode(TimeModeBean timeMode) {
            this.timeMode = timeMode;
        }

        public VolModeBean getVolMode() {
            return volMode;
        }

        public void setVolMode(VolModeBean volMode) {
            this.volMode = volMode;
        }

        /**
         * Same-named nested types exist under Sp04PumpModel. When classes from both files are used
         * in one source file, at least one must be referred to by its qualified name.
         */
        public static class SingleModeBean {

            private long runTime;
            private double runVol;
            private int speedMode;
            private double speed;

            public long getRunTime() {
                return runTime;
            }

            public void setRunTime(long runTime) {
                this.runTime = runTime;
            }

            public double getRunVol() {
                return runVol;
            }

            public void setRunVol(double runVol) {
                this.runVol = runVol;
            }

            public int getSpeedMode() {
                return speedMode;
            }

            public void setSpeedMode(int speedMode) {
                this.speedMode = speedMode;
            }

            public double getSpeed() {
                return speed;
            }

            public void setSpeed(double speed) {
                this.speed = speed;
            }
        }

        public static class SensorModeBean {

            private int condsMode;
            private int actMode;
            private long runTime;
            private double runVol;
            private int speedMode;
            private double speed;
            /**
             * An int here but a long in Sp04PumpModel's SensorModeBean, so a value copied from
             * there needs a cast and keeps only the low 32 bits.
             */
            private int rpttime;
            private List<DetailBean> detail;

            public int getCondsMode() {
                return condsMode;
            }

            public void setCondsMode(int condsMode) {
                this.condsMode = condsMode;
            }

            public int getActMode() {
                return actMode;
            }

            public void setActMode(int actMode) {
                this.actMode = actMode;
            }

            public long getRunTime() {
                return runTime;
            }

            public void setRunTime(long runTime) {
                this.runTime = runTime;
            }

            public double getRunVol() {
                return runVol;
            }

            public void setRunVol(double runVol) {
                this.runVol = runVol;
            }

            public int getSpeedMode() {
                return speedMode;
            }

            public void setSpeedMode(int speedMode) {
                this.speedMode = speedMode;
            }

            public double getSpeed() {
                return speed;
            }

            public void setSpeed(double speed) {
                this.speed = speed;
            }

            public int getRpttime() {
                return rpttime;
            }

            public void setRpttime(int rpttime) {
                this.rpttime = rpttime;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public void setDetail(List<DetailBean> detail) {
                this.detail = detail;
            }

            /**
             * Lacks the nick field of the Sp04PumpModel version. low and high are stored without
             * any ordering check.
             */
            public static class DetailBean {

                private String name;
                private int cond;
                private int pri;
                private double low;
                private double high;
                private int type;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }


                public int getCond() {
                    return cond;
                }

                public void setCond(int cond) {
                    this.cond = cond;
                }

                public int getPri() {
                    return pri;
                }

                public void setPri(int pri) {
                    this.pri = pri;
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

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }

        /**
         * runTime and stopTime are long and cycles is int. The setters accept zero or negative
         * values unchanged.
         */
        public static class TimeModeBean {

            private long runTime;
            private long stopTime;
            private int speedMode;
            private double speed;
            private int cycles;

            public long getRunTime() {
                return runTime;
            }

            public void setRunTime(long runTime) {
                this.runTime = runTime;
            }

            public long getStopTime() {
                return stopTime;
            }

            public void setStopTime(long stopTime) {
                this.stopTime = stopTime;
            }

            public int getSpeedMode() {
                return speedMode;
            }

            public void setSpeedMode(int speedMode) {
                this.speedMode = speedMode;
            }

            public double getSpeed() {
                return speed;
            }

            public void setSpeed(double speed) {
                this.speed = speed;
            }

            public int getCycles() {
                return cycles;
            }

            public void setCycles(int cycles) {
                this.cycles = cycles;
            }
        }

        /**
         * Same as TimeModeBean, with a double runVol in place of the long runTime.
         */
        public static class VolModeBean {

            private double runVol;
            private long stopTime;
            private int speedMode;
            private double speed;
            private int cycles;

            public double getRunVol() {
                return runVol;
            }

            public void setRunVol(double runVol) {
                this.runVol = runVol;
            }

            public long getStopTime() {
                return stopTime;
            }

            public void setStopTime(long stopTime) {
                this.stopTime = stopTime;
            }

            public int getSpeedMode() {
                return speedMode;
            }

            public void setSpeedMode(int speedMode) {
                this.speedMode = speedMode;
            }

            public double getSpeed() {
                return speed;
            }

            public void setSpeed(double speed) {
                this.speed = speed;
            }

            public int getCycles() {
                return cycles;
            }

            public void setCycles(int cycles) {
                this.cycles = cycles;
            }
        }
    }
}
