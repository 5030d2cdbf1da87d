/*
 * Wraps a count and a list of plan entries under one detail object. Each plan has an int id, two
 * strings s and e, and an int c. totalCount is stored apart from plans and is not derived from the
 * list size, and a list that was never set stays null.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class MutiSwitchPlanInfoModel {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private int totalCount;
        /**
         * The list is returned and stored by reference, so changes made through getPlans() show up
         * in this DetailBean.
         */
        private List<PlansBean> plans;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<PlansBean> getPlans() {
            return plans;
        }

        public void setPlans(List<PlansBean> plans) {
            this.plans = plans;
        }

        public static class PlansBean {

            private int id;
            private String s;
            private String e;
            /**
             * c is an int with plain accessors, and it reads 0 when never set.
             */
            private int c;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getC() {
                return c;
            }

            public void setC(int c) {
                this.c = c;
            }
        }
    }
}
