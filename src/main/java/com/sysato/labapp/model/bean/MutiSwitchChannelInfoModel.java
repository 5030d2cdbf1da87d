/*
 * Models a channel listing. One DetailBeanX holds a count and a list of channels. Each channel
 * carries names, a position, state and mode codes, cycle settings, a NextPlanBean and a
 * sensor-mode block that lists per-sensor conditions. Data is reached only downward through
 * getters, from getDetail() to getChannels() to getSensorMode().getDetail(). No method computes or
 * validates anything, so any level may be null and every numeric field defaults to 0.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class MutiSwitchChannelInfoModel {

    private DetailBeanX detail;

    public DetailBeanX getDetail() {
        return detail;
    }

    public void setDetail(DetailBeanX detail) {
        this.detail = detail;
    }

    /**
     * This is distinct from the DetailBean nested under SensorModeBean. The two are unrelated
     * types, so qualified names or imports must pick the right one.
     */
    public static class DetailBeanX {

        /**
         * totalCount is set independently of channels and is never compared with channels.size().
         */
        private int totalCount;
        private List<ChannelsBean> channels;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ChannelsBean> getChannels() {
            return channels;
        }

        public void setChannels(List<ChannelsBean> channels) {
            this.channels = channels;
        }

        public static class ChannelsBean {

            private String name;
            private String nickname;
            /**
             * Field mPosition has accessors getmPosition and setmPosition with a lower-case m, so
             * callers must use that exact spelling.
             */
            private int mPosition;
            /**
             * switchState, liveState and workMode are separate int codes with no constants defined
             * in this class. Each reads 0 when unset.
             */
            private int switchState;
            private int liveState;
            private int workMode;
            /**
             * cycleDays is an int while cycleStart is a string, so any arithmetic combining them
             * is left to the caller.
             */
            private int cycleDays;
            private String cycleStart;
            /**
             * nextPlan and sensorMode are object references that stay null unless set, so callers
             * must check them before reading nested fields.
             */
            private NextPlanBean nextPlan;
            private SensorModeBean sensorMode;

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

            public int getmPosition() {
                return mPosition;
            }

            public void setmPosition(int mPosition) {
                this.mPosition = mPosition;
            }

            public int getSwitchState() {
                return switchState;
            }

            public void setSwitchState(int switchState) {
                this.switchState = switchState;
            }

            public int getLiveState() {
                return liveState;
            }

            public void setLiveState(int liveState) {
                this.liveState = liveState;
            }

            public int getWorkMode() {
                return workMode;
            }

            public void setWorkMode(int workMode) {
                this.workMode = workMode;
            }

            public int getCycleDays() {
                return cycleDays;
            }

            public void setCycleDays(int cycleDays) {
                this.cycleDays = cycleDays;
            }

            public String getCycleStart() {
                return cycleStart;
            }

            public void setCycleStart(String cycleStart) {
                this.cycleStart = cycleStart;
            }

            public NextPlanBean getNextPlan() {
                return nextPlan;
            }

            public void setNextPlan(NextPlanBean nextPlan) {
                this.nextPlan = nextPlan;
            }

            public SensorModeBean getSensorMode() {
                return sensorMode;
            }

            public void setSensorMode(SensorModeBean sensorMode) {
                this.sensorMode = sensorMode;
            }

            /**
             * Holds two strings, s and e, each with a plain getter and setter and no check on its
             * format.
             */
            public static class NextPlanBean {

                private String s;
                private String e;

                public String getS() {
                    return s;
                }

                public void setS(String s) {
                    this.s = s;
                }

                public String getE() {
                    return e;
                }

                public void setE(String e) {
                    this.e = e;
                }
            }

            public static class SensorModeBean {

                /**
                 * combinationMode, action, keeptime, timeout and rpttime are independent ints with
                 * no range checks. Each reads 0 when unset.
                 */
                private int combinationMode;
                private int action;
                private int keeptime;
                private int timeout;
                private int rpttime;
                /**
                 * This list holds the innermost DetailBean type declared below, not DetailBeanX.
                 */
                private List<DetailBean> detail;

                public int getCombinationMode() {
                    return combinationMode;
                }

                public void setCombinationMode(int combinationMode) {
                    this.combinationMode = combinationMode;
                }

                public int getAction() {
                    return action;
                }

                public void setAction(int action) {
                    this.action = action;
                }

                public int getKeeptime() {
                    return keeptime;
                }

                public void setKeeptime(int keeptime) {
                    this.keeptime = keeptime;
                }

                public int getTimeout() {
                    return timeout;
                }

                public void setTimeout(int timeout) {
                    this.timeout = timeout;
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
                 * The innermost entry holds a sensor name and nick, int type, conditionMode and
                 * pri codes, and a low and high double.
                 */
                public static class DetailBean {

                    private String name;
                    private String nick;
                    private int type;
                    private int conditionMode;
                    private int pri;
                    /**
                     * low and high are stored as given, and nothing here enforces low <= high.
                     */
                    private double low;
                    private double high;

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

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public int getConditionMode() {
                        return conditionMode;
                    }

                    public void setConditionMode(int conditionMode) {
                        this.conditionMode = conditionMode;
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
                }
            }
        }
    }
}
