/*
 * Describes a list of files under one detail object. Each file carries title and description text,
 * fileUrl and linkUrl strings, a createTime string and a fileSize string. It also holds long
 * totalSize and currentSize values, a state flag and a GetObjectRequest from the Alibaba Cloud OSS
 * Android SDK. The count and file list are set independently. The long, boolean and request fields
 * start at 0, false and null and change only through their setters.
 */
package com.sysato.labapp.model.bean;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;

import java.util.List;

public class PublicInfoBean {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private int totalCount;
        private List<FilesBean> files;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        public static class FilesBean {

            private int seqNo;
            private String fileTitle;
            private String fileDescription;
            private String fileUrl;
            private String linkUrl;
            private String createTime;
            /**
             * fileSize is text, while totalSize and currentSize are longs. Nothing here converts
             * between them or keeps them in step.
             */
            private String fileSize;
            /**
             * A long holds values above Integer.MAX_VALUE (2,147,483,647), so large sizes do not
             * overflow.
             */
            private long totalSize;
            /**
             * Nothing here bounds currentSize by totalSize. A ratio such as currentSize * 100 /
             * totalSize would divide by zero while totalSize is still 0.
             */
            private long currentSize;
            private boolean state;
            /**
             * Marked transient so serializers that honour the modifier skip this SDK object. It
             * stays null until setGet runs.
             */
            private transient GetObjectRequest get;

            public int getSeqNo() {
                return seqNo;
            }

            public void setSeqNo(int seqNo) {
                this.seqNo = seqNo;
            }

            public String getFileTitle() {
                return fileTitle;
            }

            public void setFileTitle(String fileTitle) {
                this.fileTitle = fileTitle;
            }

            public String getFileDescription() {
                return fileDescription;
            }

            public void setFileDescription(String fileDescription) {
                this.fileDescription = fileDescription;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public long getTotalSize() {
                return totalSize;
            }

            public void setTotalSize(long totalSize) {
                this.totalSize = totalSize;
            }

            public long getCurrentSize() {
                return currentSize;
            }

            public void setCurrentSize(long currentSize) {
                this.currentSize = currentSize;
            }

            public boolean isState() {
                return state;
            }

            public void setState(boolean state) {
                this.state = state;
            }

            /**
             * Returns the stored request, or null if setGet was never called. The name getGet
             * follows the field name get.
             */
            public GetObjectRequest getGet() {
                return get;
            }

            public void setGet(GetObjectRequest get) {
                this.get = get;
            }
        }
    }
}
