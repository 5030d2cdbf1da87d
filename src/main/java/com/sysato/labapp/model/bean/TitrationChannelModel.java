/*
 * Holds a titration channel payload as a tree of plain serializable beans: an outer state code
 * wraps one DetailBean, which carries a user id, two int keys, a count and a list of pump
 * channels, and each channel carries three lists of small index-keyed entries. No class here
 * computes or validates anything; every method is a plain getter, setter or a toString that
 * concatenates fields. Numeric fields start at zero, booleans false, and strings, lists and the
 * boxed time value null until a setter runs. Because every level implements Serializable, the
 * whole tree can be serialized in one pass, provided the List instances set into it are
 * serializable too.
 */
package com.sysato.labapp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives the version from the
 * class shape and adding or removing fields changes it; the same holds for every nested class
 * below.
 */
public class TitrationChannelModel implements Serializable{

    /**
     * Top-level status code; the code here sets no range or meaning for it, and it defaults to 0.
     */
    private int state;
    /**
     * The one DetailBean of this model; null until setDetail runs, and getDetail then returns
     * null.
     */
    private DetailBean detail;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so a null detail prints as the text null and a set one
        // prints through DetailBean.toString.
        return "TitrationChannelModel{" +
                "state=" + state +
                ", detail=" + detail +
                '}';
    }

    /**
     * Static nested, so it can be created and serialized without an outer TitrationChannelModel
     * instance.
     */
    public static class DetailBean implements Serializable{

        /**
         * userID is kept as a string while parmKey and resKey are ints; none of them is checked
         * here.
         */
        private String userID;
        private int parmKey;
        private int resKey;
        /**
         * totalCount is stored on its own; nothing here keeps it equal to the size of
         * titrationPumpChannels, so readers should not assume they match.
         */
        private int totalCount;
        private List<TitrationPumpChannelsBean> titrationPumpChannels;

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

        public List<TitrationPumpChannelsBean> getTitrationPumpChannels() {
            return titrationPumpChannels;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * this bean, and the getter hands out the same reference.
         */
        public void setTitrationPumpChannels(List<TitrationPumpChannelsBean> titrationPumpChannels) {
            this.titrationPumpChannels = titrationPumpChannels;
        }

        @Override
        public String toString() {
            // Null fields print as the text null, and the channel list prints through the list's
            // own toString, which calls each channel's toString.
            return "DetailBean{" +
                    "userID='" + userID + '\'' +
                    ", parmKey=" + parmKey +
                    ", resKey=" + resKey +
                    ", totalCount=" + totalCount +
                    ", titrationPumpChannels=" + titrationPumpChannels +
                    '}';
        }

        /**
         * Per-channel record whose fields are independent and set one by one, with no cross-field
         * checks, so consistency among them depends on whoever fills the bean.
         */
        public static class TitrationPumpChannelsBean implements Serializable{

            private int id;
            private String name;
            private String nickname;
            /**
             * switchState, autoModeSwitchState and isUseCustom are ints rather than booleans; this
             * class sets no allowed values for them.
             */
            private int switchState;
            private int rotation;
            private int autoModeSwitchState;
            private int isUseCustom;
            /**
             * workMode is an int while weekWorkMode is a separate string; nothing here ties the
             * two together.
             */
            private int workMode;
            private String weekWorkMode;
            private double dayValue;
            private int loopTimes;
            /**
             * startTime and closeTime are kept as raw strings; no parsing or format check happens
             * here.
             */
            private String startTime;
            private String closeTime;
            /**
             * Primitive double, but it is read and written through Double-typed accessors as well
             * as a double setter; see those methods for the boxing rules.
             */
            private double manualFluid;
            /**
             * Entries carry their own index field, as in the two lists further down; list position
             * and that index are not tied together by this class.
             */
            private List<CustomParamsBean> customParams;
            /**
             * volume and surplusVolume are separate doubles; the bean does not derive one from the
             * other or check that surplusVolume stays within volume.
             */
            private double volume;
            private double surplusVolume;
            private int controlQuantity;
            private int preventChemTime;
            private String createTime;
            /**
             * mode is an int kept apart from workMode; no link between them is enforced here.
             */
            private int mode;

            //传感器相关的属性
            private String sensorname;
            /**
             * sensorswitchstate is an int like the other switch fields, and the high, low and live
             * readings below are plain doubles with no check that low stays below high.
             */
            private int sensorswitchstate;
            private double sensorHigh;//高阈值
            private double sensorLow;//低阈值
            private double sensorLive;//实时

            /**
             * The field is named isF4 but its accessors are isF4 and setF4, which bean-style tools
             * read as a property called f4; field-based and accessor-based mapping therefore see
             * different names.
             */
            private boolean isF4 ;


            private List<ControlQuantityPwmBean> controlQuantityPwm;

            private List<ControlQuantity10mlTimeBean> controlQuantity10mlTime;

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

            public int getRotation() {
                return rotation;
            }

            public void setRotation(int rotation) {
                this.rotation = rotation;
            }

            public int getAutoModeSwitchState() {
                return autoModeSwitchState;
            }

            public void setAutoModeSwitchState(int autoModeSwitchState) {
                this.autoModeSwitchState = autoModeSwitchState;
            }

            public int getIsUseCustom() {
                return isUseCustom;
            }

            public void setIsUseCustom(int isUseCustom) {
                this.isUseCustom = isUseCustom;
            }

            public int getWorkMode() {
                return workMode;
            }

            public void setWorkMode(int workMode) {
                this.workMode = workMode;
            }

            public String getWeekWorkMode() {
                return weekWorkMode;
            }

            public void setWeekWorkMode(String weekWorkMode) {
                this.weekWorkMode = weekWorkMode;
            }

            public double getDayValue() {
                return dayValue;
            }

            public void setDayValue(double dayValue) {
                this.dayValue = dayValue;
            }

            public int getLoopTimes() {
                return loopTimes;
            }

            public void setLoopTimes(int loopTimes) {
                this.loopTimes = loopTimes;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public void setCloseTime(String closeTime) {
                this.closeTime = closeTime;
            }

            /**
             * Boxes the primitive field on return, so the result is never null.
             */
            public Double getManualFluid() {
                return manualFluid;
            }

            /**
             * Unboxes the argument into the primitive field, so passing null throws
             * NullPointerException; a call with a primitive double argument picks the double
             * overload below instead.
             */
            public void setManualFluid(Double manualFluid) {
                this.manualFluid = manualFluid;
            }

            public double getVolume() {
                return volume;
            }

            public void setVolume(double volume) {
                this.volume = volume;
            }

            public double getSurplusVolume() {
                return surplusVolume;
            }

            public void setSurplusVolume(double surplusVolume) {
                this.surplusVolume = surplusVolume;
            }

            public int getControlQuantity() {
                return controlQuantity;
            }

            public void setControlQuantity(int controlQuantity) {
                this.controlQuantity = controlQuantity;
            }

            public int getPreventChemTime() {
                return preventChemTime;
            }

            public void setPreventChemTime(int preventChemTime) {
                this.preventChemTime = preventChemTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            /**
             * Primitive overload of setManualFluid; both overloads write the same field.
             */
            public void setManualFluid(double manualFluid) {
                this.manualFluid = manualFluid;
            }

            @Override
            public String toString() {
                // Prints the fields up to createTime plus the three lists, but not mode, the
                // sensor fields or isF4. The list entry classes define no toString, so their
                // elements appear as class name and hash code.
                return "TitrationPumpChannelsBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", nickname='" + nickname + '\'' +
                        ", switchState=" + switchState +
                        ", rotation=" + rotation +
                        ", autoModeSwitchState=" + autoModeSwitchState +
                        ", isUseCustom=" + isUseCustom +
                        ", workMode=" + workMode +
                        ", weekWorkMode='" + weekWorkMode + '\'' +
                        ", dayValue=" + dayValue +
                        ", loopTimes=" + loopTimes +
                        ", startTime='" + startTime + '\'' +
                        ", closeTime='" + closeTime + '\'' +
                        ", manualFluid=" + manualFluid +
                        ", volume=" + volume +
                        ", surplusVolume=" + surplusVolume +
                        ", controlQuantity=" + controlQuantity +
                        ", preventChemTime=" + preventChemTime +
                        ", createTime='" + createTime + '\'' +
                        ", controlQuantityPwm=" + controlQuantityPwm +
                        ", controlQuantity10mlTime=" + controlQuantity10mlTime +
                        ", customParams=" + customParams +
                        '}';
            }

            public String getSensorname() {
                return sensorname;
            }

            public void setSensorname(String sensorname) {
                this.sensorname = sensorname;
            }

            public int getSensorswitchstate() {
                return sensorswitchstate;
            }

            public void setSensorswitchstate(int sensorswitchstate) {
                this.sensorswitchstate = sensorswitchstate;
            }

            public double getSensorHigh() {
                return sensorHigh;
            }

            public void setSensorHigh(double sensorHigh) {
                this.sensorHigh = sensorHigh;
            }

            public double getSensorLow() {
                return sensorLow;
            }

            public void setSensorLow(double sensorLow) {
                this.sensorLow = sensorLow;
            }

            public double getSensorLive() {
                return sensorLive;
            }

            public void setSensorLive(double sensorLive) {
                this.sensorLive = sensorLive;
            }

            public boolean isF4() {
                return isF4;
            }

            public void setF4(boolean f4) {
                isF4 = f4;
            }

            public List<ControlQuantityPwmBean> getControlQuantityPwm() {
                return controlQuantityPwm;
            }

            public void setControlQuantityPwm(List<ControlQuantityPwmBean> controlQuantityPwm) {
                this.controlQuantityPwm = controlQuantityPwm;
            }

            public List<ControlQuantity10mlTimeBean> getControlQuantity10mlTime() {
                return controlQuantity10mlTime;
            }

            public void setControlQuantity10mlTime(List<ControlQuantity10mlTimeBean> controlQuantity10mlTime) {
                this.controlQuantity10mlTime = controlQuantity10mlTime;
            }

            public List<CustomParamsBean> getCustomParams() {
                return customParams;
            }

            public void setCustomParams(List<CustomParamsBean> customParams) {
                this.customParams = customParams;
            }

            /**
             * index and pwm are plain ints with no range enforced here.
             */
            public static class ControlQuantityPwmBean implements Serializable{
                /**
                 * index : 0
                 * pwm : 0
                 */

                private int index;
                private int pwm;

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public int getPwm() {
                    return pwm;
                }

                public void setPwm(int pwm) {
                    this.pwm = pwm;
                }
            }

            public static class ControlQuantity10mlTimeBean implements Serializable{
                /**
                 * index : 0
                 * time : 0.0
                 */

                private int index;
                /**
                 * Boxed Double, unlike the primitive fields elsewhere in the tree, so it starts as
                 * null rather than 0.0.
                 */
                private Double time;

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                /**
                 * Returns null when time was never set; unboxing that result into a double then
                 * throws NullPointerException.
                 */
                public Double getTime() {
                    return time;
                }

                public void setTime(Double time) {
                    this.time = time;
                }
            }

            public static class CustomParamsBean implements Serializable {

                private int index;
                private String startTime;
                /**
                 * fluid is an int, so it holds whole numbers only, unlike the channel's double
                 * manualFluid.
                 */
                private int fluid;

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public int getFluid() {
                    return fluid;
                }

                public void setFluid(int fluid) {
                    this.fluid = fluid;
                }
            }
        }
    }

}
