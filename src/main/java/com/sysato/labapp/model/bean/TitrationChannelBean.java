/*
 * Defines a tree of beans parsed with Gson: a state plus a DetailBean, whose user and key fields
 * sit beside a list of TitrationPumpChannelsBean records of channel settings. Each of the three
 * levels has a static helper that parses a JSON array string into an ArrayList of that type, using
 * a TypeToken so Gson knows the element type despite erasure. Gson fills fields by name through
 * reflection, so each Java field name is the JSON key it reads, and the getters and setters play
 * no part in parsing.
 */
package com.sysato.labapp.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A key missing from the JSON leaves its field at the Java default: 0 for ints and doubles, null
 * for strings, lists and detail. Readers therefore cannot tell an absent key from an explicit
 * zero.
 */
public class TitrationChannelBean {

    private int state;
    private DetailBean detail;

    /**
     * Parses str as a JSON array of these objects. A null or empty str gives null rather than an
     * empty list, malformed JSON throws JsonSyntaxException, and each call builds a fresh Gson
     * instance. For input [{"state":1}] it returns a one-element list whose state is 1 and whose
     * detail is null.
     */
    public static List<TitrationChannelBean> arrayTitrationChannelBeanFromData(String str) {

        // The anonymous TypeToken subclass records ArrayList<TitrationChannelBean> as the target
        // type. Passing a raw ArrayList class instead would make Gson fill the list with generic
        // maps rather than beans.
        Type listType = new TypeToken<ArrayList<TitrationChannelBean>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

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

    public static class DetailBean {

        /**
         * Parses the same way one level down, so the JSON must be an array of detail objects, not
         * objects wrapped in state and detail.
         */
        public static List<DetailBean> arrayDetailBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DetailBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        private String userID;
        private int parmKey;
        private int resKey;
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

        public void setTitrationPumpChannels(List<TitrationPumpChannelsBean> titrationPumpChannels) {
            this.titrationPumpChannels = titrationPumpChannels;
        }

        public static class TitrationPumpChannelsBean {

            /**
             * Parses a bare JSON array of channel objects. A JSON object in place of the array
             * makes Gson throw JsonSyntaxException.
             */
            public static List<TitrationPumpChannelsBean> arrayTitrationPumpChannelsBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<TitrationPumpChannelsBean>>(){}.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Int fields such as id, switchState and loopTimes must receive whole JSON numbers; a
             * value like 1.5 makes Gson throw. Double fields like dayValue and volume accept both
             * forms.
             */
            private int id;
            private String name;
            private String nickname;
            private int switchState;
            private int rotation;
            private int autoModeSwitchState;
            private int isUseCustom;
            private int workMode;
            private String weekWorkMode;
            private double dayValue;
            private int loopTimes;
            /**
             * startTime and closeTime are kept as strings and never parsed here, so their format
             * is whatever the JSON carries.
             */
            private String startTime;
            private String closeTime;
            private double manualFluid;
            private double volume;
            private double surplusVolume;
            private int controlQuantity;
            /**
             * controlQuantityPwm and controlQuantity10mlTime are strings while controlQuantity is
             * an int. Gson turns a JSON number for a String field into its text, so either form
             * loads.
             */
            private String controlQuantityPwm;
            private String controlQuantity10mlTime;
            private int preventChemTime;
            /**
             * Held as raw text; any structure inside it is left unparsed by this class.
             */
            private String customParam;
            private String createTime;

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

            public double getManualFluid() {
                return manualFluid;
            }

            public void setManualFluid(double manualFluid) {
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

            public String getControlQuantityPwm() {
                return controlQuantityPwm;
            }

            public void setControlQuantityPwm(String controlQuantityPwm) {
                this.controlQuantityPwm = controlQuantityPwm;
            }

            public String getControlQuantity10mlTime() {
                return controlQuantity10mlTime;
            }

            public void setControlQuantity10mlTime(String controlQuantity10mlTime) {
                this.controlQuantity10mlTime = controlQuantity10mlTime;
            }

            public int getPreventChemTime() {
                return preventChemTime;
            }

            public void setPreventChemTime(int preventChemTime) {
                this.preventChemTime = preventChemTime;
            }

            public String getCustomParam() {
                return customParam;
            }

            public void setCustomParam(String customParam) {
                this.customParam = customParam;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
