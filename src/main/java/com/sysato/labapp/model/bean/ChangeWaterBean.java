/*
 * Models a water-change reply decoded from JSON with Gson: an int state, and a DetailBean carrying
 * a user ID, resKey, a count and a list of UnitsBean, each unit holding its id, names, state and
 * timing values. Decoding is reflective, so each private field name must match its JSON key
 * exactly, and the nesting of classes mirrors the nesting of JSON objects and arrays. Every class
 * offers a static helper that turns a JSON array string into a list of that class, and its getters
 * and setters only pass values through.
 */
package com.sysato.labapp.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChangeWaterBean {
    /**
     * state : 3
     * detail : {"userID":"51","resKey":0,"totalCount":3,"units":[{"id":1,"name":"A/A","rtState":20,"createTime":"","nickname":"","switchState":0,"workMode":0,"cycleDays":3,"cycleStart":"","freshDelay":0,"freshTimeout":300,"saltDelay":0,"saltTimeout":300,"inLevel":50},{"id":2,"name":"B/B","rtState":20,"createTime":"","nickname":"","switchState":0,"workMode":0,"cycleDays":3,"cycleStart":"","freshDelay":0,"freshTimeout":90,"saltDelay":4,"saltTimeout":120,"inLevel":300},{"id":3,"name":"C/C","rtState":20,"createTime":"2022/7/1 20:46:40","nickname":"强劲一号","switchState":2,"workMode":0,"cycleDays":3,"cycleStart":"","freshDelay":0,"freshTimeout":300,"saltDelay":0,"saltTimeout":300,"inLevel":50}]}
     */

    private DetailBean detail;
    private int state;

    /**
     * The anonymous TypeToken subclass preserves ArrayList<ChangeWaterBean> as a runtime type, so
     * Gson can create typed elements along with their nested DetailBean and UnitsBean objects. A
     * null or empty string yields null, and malformed JSON makes Gson throw.
     */
    public static List<ChangeWaterBean> arrayChangeWaterBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ChangeWaterBean>>() {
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
         * userID : 51
         * resKey : 0
         * totalCount : 3
         * units : [{"id":1,"name":"A/A","rtState":20,"createTime":"","nickname":"","switchState":0,"workMode":0,"cycleDays":3,"cycleStart":"","freshDelay":0,"freshTimeout":300,"saltDelay":0,"saltTimeout":300,"inLevel":50},{"id":2,"name":"B/B","rtState":20,"createTime":"","nickname":"","switchState":0,"workMode":0,"cycleDays":3,"cycleStart":"","freshDelay":0,"freshTimeout":90,"saltDelay":4,"saltTimeout":120,"inLevel":300},{"id":3,"name":"C/C","rtState":20,"createTime":"2022/7/1 20:46:40","nickname":"强劲一号","switchState":2,"workMode":0,"cycleDays":3,"cycleStart":"","freshDelay":0,"freshTimeout":300,"saltDelay":0,"saltTimeout":300,"inLevel":50}]
         */

        private String userID;
        private int resKey;
        /**
         * totalCount is taken as decoded and is not checked against units; in the sample both are
         * 3, but nothing here keeps them equal, so iterate units rather than relying on the count.
         */
        private int totalCount;
        /**
         * Stays null when the JSON has no units key, so callers must check before iterating; an
         * empty JSON array gives an empty list instead.
         */
        private List<UnitsBean> units;

        /**
         * Decodes a JSON array of detail objects, each with its own units list, using the same
         * TypeToken pattern.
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

        public List<UnitsBean> getUnits() {
            return units;
        }

        public void setUnits(List<UnitsBean> units) {
            this.units = units;
        }

        /**
         * One entry of the units array; its field names must keep matching the per-unit JSON keys.
         */
        public static class UnitsBean {
            /**
             * id : 1
             * name : A/A
             * rtState : 20
             * createTime :
             * nickname :
             * switchState : 0
             * workMode : 0
             * cycleDays : 3
             * cycleStart :
             * freshDelay : 0
             * freshTimeout : 300
             * saltDelay : 0
             * saltTimeout : 300
             * inLevel : 50
             */

            private int id;
            private String name;
            /**
             * rtState and switchState are plain ints copied from JSON; the sample has rtState 20
             * for every unit and switchState 0 or 2.
             */
            private int rtState;
            /**
             * createTime and cycleStart are kept as raw strings and are not parsed here; the
             * sample shows them empty, so an empty string is a normal value, not an error.
             */
            private String createTime;
            private String nickname;
            private int switchState;
            private int workMode;
            private int cycleDays;
            private String cycleStart;
            /**
             * The delay and timeout ints are stored as received with no unit or range enforced;
             * for example, the sample pairs saltDelay 4 with saltTimeout 120, and its freshTimeout
             * values are 90 and 300.
             */
            private int freshDelay;
            private int freshTimeout;
            private int saltDelay;
            private int saltTimeout;
            /**
             * inLevel holds the decoded int as is; the sample units use 50 and 300.
             */
            private int inLevel;

            /**
             * Decodes a bare JSON array of unit objects into a list, outside any enclosing reply.
             */
            public static List<UnitsBean> arrayUnitsBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<UnitsBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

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

            public int getRtState() {
                return rtState;
            }

            public void setRtState(int rtState) {
                this.rtState = rtState;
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

            public int getFreshDelay() {
                return freshDelay;
            }

            public void setFreshDelay(int freshDelay) {
                this.freshDelay = freshDelay;
            }

            public int getFreshTimeout() {
                return freshTimeout;
            }

            public void setFreshTimeout(int freshTimeout) {
                this.freshTimeout = freshTimeout;
            }

            public int getSaltDelay() {
                return saltDelay;
            }

            public void setSaltDelay(int saltDelay) {
                this.saltDelay = saltDelay;
            }

            public int getSaltTimeout() {
                return saltTimeout;
            }

            public void setSaltTimeout(int saltTimeout) {
                this.saltTimeout = saltTimeout;
            }

            public int getInLevel() {
                return inLevel;
            }

            public void setInLevel(int inLevel) {
                this.inLevel = inLevel;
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
