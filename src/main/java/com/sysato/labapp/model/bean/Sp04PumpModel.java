/*
 * Holds one pump reading as a tree of mutable beans: a top-level integer state plus a DetailBeanX,
 * which carries user and key identifiers, a totalCount and a list of ChannelsBean entries. Each
 * channel keeps its settings, a workMode integer, four per-mode parameter beans and a set of
 * run-status values. The sensor-mode bean in turn holds a list of condition entries. No method
 * computes anything; every accessor stores or returns its field unchanged, so any consistency
 * between values is left to whoever fills the tree. Every class in the tree implements
 * Serializable, so the tree can pass through Java serialization as long as the lists placed in it
 * are serializable too.
 */
package com.sysato.labapp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java serialization derives one
 * from each class's shape. Adding, removing or renaming members changes that identifier, and
 * copies serialized earlier then fail to deserialize with InvalidClassException.
 */
public class Sp04PumpModel implements Serializable {

    /**
     * A bare int with no range check: the setter accepts any value, and a bean that was never set
     * reads 0.
     */
    private int state;
    /**
     * Starts as null and stays null until setDetail is called, so callers of getDetail must handle
     * null.
     */
    private DetailBeanX detail;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DetailBeanX getDetail() {
        return detail;
    }

    public void setDetail(DetailBeanX detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so it holds no reference to an enclosing Sp04PumpModel and can be created and
     * serialized on its own. It is a different type from the DetailBean nested under
     * SensorModeBean further down.
     */
    public static class DetailBeanX implements Serializable{

        private String userID;
        private int parmKey;
        private int resKey;
        /**
         * Stored separately from channels and never derived from the list's size here, so the two
         * can disagree unless the producer keeps them aligned.
         */
        private int totalCount;
        /**
         * Reached only through getChans and setChans, whose names differ from the field's own
         * name.
         */
        private List<ChannelsBean> channels;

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

        public int getResKey() {
            return resKey;
        }

        public void setResKey(int resKey) {
            this.resKey = resKey;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean. Returns null if setChans was never called.
         */
        public List<ChannelsBean> getChans() {
            return channels;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here. For Java
         * serialization the list instance must itself be serializable, or writing the tree throws
         * NotSerializableException.
         */
        public void setChans(List<ChannelsBean> chans) {
            this.channels = chans;
        }

        /**
         * One channel's record, mixing settings (name through workMode) with four mode parameter
         * beans and run-status values (isModeRun through remainVol). All four mode references
         * start null and are set independently, so a channel may carry any number of them at once;
         * nothing in this class ties them to workMode.
         */
        public static class ChannelsBean implements Serializable{

            private int id;
            private String name;
            private String nickname;
            /**
             * switchState and dir are raw int codes; no constant or enum here limits their values.
             */
            private int switchState;
            private int dir;
            private double coeff;
            private int workMode;
            private SingleModeBean singleMode;
            private TimeModeBean timeMode;
            private VolModeBean volMode;
            private SensorModeBean sensorMode;
            /**
             * Held as a String and never parsed here, so its format is whatever the producer
             * supplied.
             */
            private String createTime;
            /**
             * An int rather than a boolean, so values other than 0 and 1 are stored exactly as
             * given.
             */
            private int isModeRun;
            private int runDir;
            private int runState;
            private double runSpeed;
            private int runTimes;
            /**
             * totalTimes and remainTime are long while runTimes is int, so these two can hold
             * values past the int limit of 2147483647.
             */
            private long totalTimes;
            private long remainTime;
            private double remainVol;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public int getSwitchState() {
                return switchState;
            }

            public void setSwitchState(int switchState) {
                this.switchState = switchState;
            }

            public int getDir() {
                return dir;
            }

            public void setDir(int dir) {
                this.dir = dir;
            }

            public double getCoeff() {
                return coeff;
            }

            public void setCoeff(double coeff) {
                this.coeff = coeff;
            }

            public int getWorkMode() {
                return workMode;
            }

            public void setWorkMode(int workMode) {
                this.workMode = workMode;
            }

            public SingleModeBean getSingleMode() {
                return singleMode;
            }

            public void setSingleMode(SingleModeBean singleMode) {
                this.singleMode = singleMode;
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
             * The accessor pair for sensorMode is spelled getSensroMode and setSensroMode; callers
             * and any accessor-based mapping must use that spelling.
             */
            public SensorModeBean getSensroMode() {
                return sensorMode;
            }

            public void setSensroMode(SensorModeBean sensorMode) {
                this.sensorMode = sensorMode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getIsModeRun() {
                return isModeRun;
            }

            public void setIsModeRun(int isModeRun) {
                this.isModeRun = isModeRun;
            }

            public int getRunDir() {
                return runDir;
            }

            public void setRunDir(int runDir) {
                this.runDir = runDir;
            }

            public int getRunState() {
                return runState;
            }

            public void setRunState(int runState) {
                this.runState = runState;
            }

            public double getRunSpeed() {
                return runSpeed;
            }

            public void setRunSpeed(double runSpeed) {
                this.runSpeed = runSpeed;
            }

            public int getRunTimes() {
                return runTimes;
            }

            public void setRunTimes(int runTimes) {
                this.runTimes = runTimes;
            }

            public long getTotalTimes() {
                return totalTimes;
            }

            public void setTotalTimes(long totalTimes) {
                this.totalTimes = totalTimes;
            }

            public long getRemainTime() {
                return remainTime;
            }

            public void setRemainTime(long remainTime) {
                this.remainTime = remainTime;
            }

            public double getRemainVol() {
                return remainVol;
            }

            public void setRemainVol(double remainVol) {
                this.remainVol = remainVol;
            }

            /**
             * Holds both a long runTime and a double runVol next to speedMode and speed. Each is
             * stored independently, and nothing here decides which of them applies.
             */
            public static class SingleModeBean implements Serializable{

                /**
                 * Each mode bean carries its own parmKey, separate from DetailBeanX.parmKey; the
                 * two are never compared or synchronised in this code.
                 */
                private int parmKey;
                private long runTime;
                private double runVol;
                private int speedMode;
                private double speed;

                public int getParmKey() {
                    return parmKey;
                }

                public void setParmKey(int parmKey) {
                    this.parmKey = parmKey;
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
            }

            /**
             * Has the same parmKey, speedMode and speed fields as SingleModeBean, plus a long
             * stopTime and an int cycles count. Setters accept zero or negative values unchanged.
             */
            public static class TimeModeBean implements Serializable {

                private int parmKey;
                private long runTime;
                private long stopTime;
                private int speedMode;
                private double speed;
                private int cycles;

                public int getParmKey() {
                    return parmKey;
                }

                public void setParmKey(int parmKey) {
                    this.parmKey = parmKey;
                }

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

                public int getCycles() {
                    return cycles;
                }

                public void setCycles(int cycles) {
                    this.cycles = cycles;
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

            /**
             * Differs from TimeModeBean only in having a double runVol where that class has a long
             * runTime. The other five fields match in name and type.
             */
            public static class VolModeBean implements Serializable{

                private int parmKey;
                private double runVol;
                private long stopTime;
                private int speedMode;
                private double speed;
                private int cycles;

                public int getParmKey() {
                    return parmKey;
                }

                public void setParmKey(int parmKey) {
                    this.parmKey = parmKey;
                }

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

                public int getCycles() {
                    return cycles;
                }

                public void setCycles(int cycles) {
                    this.cycles = cycles;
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

            /**
             * Combines condsMode and actMode integers with runTime, runVol, speedMode, speed,
             * rpttime and a list of DetailBean condition entries. Like the other mode beans, it
             * has its own parmKey.
             */
            public static class SensorModeBean implements Serializable{

                private int parmKey;
                private int condsMode;
                private int actMode;
                private long runTime;
                private double runVol;
                private int speedMode;
                private double speed;
                /**
                 * A long here, while the matching field in Sp04ResultBean's SensorModeBean is an
                 * int. Copying across needs an explicit cast, which keeps only the low 32 bits.
                 */
                private long rpttime;
                private List<DetailBean> detail;

                public int getParmKey() {
                    return parmKey;
                }

                public void setParmKey(int parmKey) {
                    this.parmKey = parmKey;
                }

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

                public long getRpttime() {
                    return rpttime;
                }

                public void setRpttime(long rpttime) {
                    this.rpttime = rpttime;
                }

                /**
                 * Returns the stored list reference, not a copy. It is null until setDetail is
                 * called, and an empty list stays empty rather than becoming null.
                 */
                public List<DetailBean> getDetail() {
                    return detail;
                }

                public void setDetail(List<DetailBean> detail) {
                    this.detail = detail;
                }

                /**
                 * One entry of the sensor-mode list: name and nick, the integer codes cond, pri
                 * and type, and a low/high pair of doubles. The setters do not check that low is
                 * at most high, so an inverted pair is stored as given.
                 */
                public static class DetailBean implements Serializable{

                    private String name;
                    private String nick;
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

                    public String getNick() {
                        return nick;
                    }

                    public void setNick(String nick) {
                        this.nick = nick;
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
        }


    }
}
