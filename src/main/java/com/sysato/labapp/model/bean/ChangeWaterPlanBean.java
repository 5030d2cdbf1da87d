/*
 * Holder for a reply listing plans under detail. Each plan has an id, an sn, the strings s and e,
 * and a currentDay flag, all set and read with no checks.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class ChangeWaterPlanBean {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        /**
         * Null, not empty, when no plans were set.
         */
        private List<PlansBean> plans;

        public List<PlansBean> getPlans() {
            return plans;
        }

        public void setPlans(List<PlansBean> plans) {
            this.plans = plans;
        }

        public static class PlansBean {

            private int id;
            private int sn;
            /**
             * s and e stay strings and are not parsed or compared here, so nothing ties one to the
             * other.
             */
            private String s;
            private String e;
            /**
             * Primitive, so a plan never given the flag reads false.
             */
            private boolean currentDay;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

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

            public boolean isCurrentDay() {
                return currentDay;
            }

            public void setCurrentDay(boolean currentDay) {
                this.currentDay = currentDay;
            }
        }
    }
}
