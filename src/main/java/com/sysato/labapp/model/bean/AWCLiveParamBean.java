/*
 * Models one live-parameter reply decoded from JSON with Gson: an int state plus a nested
 * DetailBean holding a user ID string and eight int readings. Gson fills the private fields by
 * reflection, matching each JSON key to a field of the same spelling, so renaming a field leaves
 * that value at its default. The static helpers take a JSON array string and return a list of
 * whole beans or of detail objects. The getters and setters only copy values.
 */
package com.sysato.labapp.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AWCLiveParamBean {
    /**
     * state : 3
     * detail : {"userID":"10","unitState":0,"saltOut":0,"saltIn":0,"freshIn":205,"levelHigh":18,"levelLow":20,"levelIn":210,"levelOut":210}
     */

    private DetailBean detail;
    private int state;

    /**
     * The empty anonymous TypeToken subclass keeps the generic type ArrayList<AWCLiveParamBean> at
     * run time, so Gson builds bean elements rather than maps. Gson returns null for a null or
     * empty string and throws on malformed JSON.
     */
    public static List<AWCLiveParamBean> arrayAWCLiveParamBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<AWCLiveParamBean>>() {
        }.getType();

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
         * userID : 10
         * unitState : 0
         * saltOut : 0
         * saltIn : 0
         * freshIn : 205
         * levelHigh : 18
         * levelLow : 20
         * levelIn : 210
         * levelOut : 210
         */

        private String userID;
        /**
         * Numeric keys absent from the JSON keep Java's default 0, so a 0 here cannot be told
         * apart from a missing value; userID stays null when absent.
         */
        private int unitState;
        private int saltOut;
        private int saltIn;
        private int freshIn;
        private int levelHigh;
        private int levelLow;
        private int levelIn;
        private int levelOut;

        /**
         * Uses the same TypeToken pattern as the outer helper, for a JSON array whose elements are
         * bare detail objects.
         */
        public static List<DetailBean> arrayDetailBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DetailBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public int getUnitState() {
            return unitState;
        }

        public void setUnitState(int unitState) {
            this.unitState = unitState;
        }

        public int getSaltOut() {
            return saltOut;
        }

        public void setSaltOut(int saltOut) {
            this.saltOut = saltOut;
        }

        public int getSaltIn() {
            return saltIn;
        }

        public void setSaltIn(int saltIn) {
            this.saltIn = saltIn;
        }

        public int getFreshIn() {
            return freshIn;
        }

        public void setFreshIn(int freshIn) {
            this.freshIn = freshIn;
        }

        public int getLevelHigh() {
            return levelHigh;
        }

        public void setLevelHigh(int levelHigh) {
            this.levelHigh = levelHigh;
        }

        public int getLevelLow() {
            return levelLow;
        }

        public void setLevelLow(int levelLow) {
            this.levelLow = levelLow;
        }

        public int getLevelIn() {
            return levelIn;
        }

        public void setLevelIn(int levelIn) {
            this.levelIn = levelIn;
        }

        public int getLevelOut() {
            return levelOut;
        }

        public void setLevelOut(int levelOut) {
            this.levelOut = levelOut;
        }
    }
}
