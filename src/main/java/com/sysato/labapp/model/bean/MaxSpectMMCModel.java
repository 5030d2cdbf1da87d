/*
 * Wraps a list of detail entries, each holding ip, mac and ver strings kept as plain text with no
 * format checks.
 */
package com.sysato.labapp.model.bean;

import java.util.List;

public class MaxSpectMMCModel {

    /**
     * Unlike the single detail object in the other models, detail here is a list, so callers
     * iterate it and must handle it being null or empty.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private String ip;
        private String mac;
        private String ver;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }
}
