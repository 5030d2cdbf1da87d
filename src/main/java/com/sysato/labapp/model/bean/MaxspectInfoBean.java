/*
 * Models a device settings reply decoded from JSON with Gson: a top-level state, a user ID, two
 * key ints, a runmode, one ManualBean and a list of AutoBean entries. Gson matches each private
 * field name to its JSON key by reflection, so names such as parmKey and atrgb must stay spelled
 * as the JSON spells them. ManualBean and AutoBean share mainlamp, atmode and atrgb, and AutoBean
 * adds index, hr and min, tying those values to an hour and minute. Each class has a static helper
 * that decodes a JSON array string into a list of that class.
 */
package com.sysato.labapp.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MaxspectInfoBean {


    /**
     * state : 3
     * userID : 31
     * parmKey : 1
     * resKey : 199
     * runmode : 1
     * manual : {"mainlamp":"hex","atmode":7,"atrgb":"9A9A9A"}
     * auto : [{"index":1,"hr":8,"min":0,"mainlamp":"hex","atmode":9,"atrgb":"A9A9A9"},{"index":2,"hr":18,"min":30,"mainlamp":"hex","atmode":0,"atrgb":"00"},{"index":3,"hr":19,"min":0,"mainlamp":"hex","atmode":0,"atrgb":"00"},{"index":4,"hr":20,"min":0,"mainlamp":"hex","atmode":0,"atrgb":"00"},{"index":5,"hr":21,"min":0,"mainlamp":"hex","atmode":0,"atrgb":"00"},{"index":6,"hr":22,"min":0,"mainlamp":"hex","atmode":0,"atrgb":"00"}]
     */
    private int state;
    private String userID;
    private int parmKey;
    private int resKey;
    /**
     * runmode is stored as decoded; the sample value 1 comes with both manual and auto filled, and
     * nothing here chooses between them.
     */
    private int runmode;
    private ManualBean manual;
    /**
     * Null when the JSON lacks an auto key; list order follows the JSON array, not the index
     * field, and nothing sorts the entries by hr and min.
     */
    private List<AutoBean> auto;

    /**
     * The anonymous TypeToken subclass keeps ArrayList<MaxspectInfoBean> at run time, so Gson
     * builds typed elements with their nested ManualBean and AutoBean. Null or empty input yields
     * null, and malformed JSON throws.
     */
    public static List<MaxspectInfoBean> arrayMaxspectInfoBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<MaxspectInfoBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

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

    public int getResKey() {
        return resKey;
    }

    public void setResKey(int resKey) {
        this.resKey = resKey;
    }

    public int getRunmode() {
        return runmode;
    }

    public void setRunmode(int runmode) {
        this.runmode = runmode;
    }

    public ManualBean getManual() {
        return manual;
    }

    public void setManual(ManualBean manual) {
        this.manual = manual;
    }

    public List<AutoBean> getAuto() {
        return auto;
    }

    public void setAuto(List<AutoBean> auto) {
        this.auto = auto;
    }

    public static class ManualBean {
        /**
         * mainlamp : hex
         * atmode : 7
         * atrgb : 9A9A9A
         */

        private String mainlamp;
        private int atmode;
        /**
         * atrgb is a plain string, not parsed or checked for length; the sample holds six hex
         * digits in manual and "00" in the later auto entries.
         */
        private String atrgb;

        public static List<ManualBean> arrayManualBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ManualBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getMainlamp() {
            return mainlamp;
        }

        public void setMainlamp(String mainlamp) {
            this.mainlamp = mainlamp;
        }

        public int getAtmode() {
            return atmode;
        }

        public void setAtmode(int atmode) {
            this.atmode = atmode;
        }

        public String getAtrgb() {
            return atrgb;
        }

        public void setAtrgb(String atrgb) {
            this.atrgb = atrgb;
        }
    }

    public static class AutoBean {
        /**
         * index : 1
         * hr : 8
         * min : 0
         * mainlamp : hex
         * atmode : 9
         * atrgb : A9A9A9
         */

        private int index;
        private int hr;
        private int min;
        private String mainlamp;
        private int atmode;
        private String atrgb;

        /**
         * Decodes a bare JSON array of auto entries, the same shape as the auto key, using the
         * same TypeToken pattern.
         */
        public static List<AutoBean> arrayAutoBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<AutoBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getHr() {
            return hr;
        }

        public void setHr(int hr) {
            this.hr = hr;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public String getMainlamp() {
            return mainlamp;
        }

        public void setMainlamp(String mainlamp) {
            this.mainlamp = mainlamp;
        }

        public int getAtmode() {
            return atmode;
        }

        public void setAtmode(int atmode) {
            this.atmode = atmode;
        }

        public String getAtrgb() {
            return atrgb;
        }

        public void setAtrgb(String atrgb) {
            this.atrgb = atrgb;
        }
    }
}
