/*
 * Holds one notice record with its text, dates, read and unread counts and attached files, each
 * attachment held in the nested FileBean. Both classes are plain data holders that extend BaseBean
 * and compute nothing, so every getter returns exactly what was last set. Unset fields keep Java
 * defaults: null for strings and false for booleans. The outer class has public fields plus
 * accessors, while FileBean keeps its fields private, so callers must go through its getters and
 * setters.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

import java.util.List;

public class AppNoticeBean extends BaseBean{

    public String content;
    public String createDate;
    /**
     * The field name already starts with is, so the bean getter becomes isIsNewRecord and the
     * setter setIsNewRecord, both acting on this one field.
     */
    public boolean isNewRecord;
    public String oaNotifyRecordIds;
    public String oaNotifyRecordNames;
    /**
     * Counts are stored as text rather than numbers, so any code that adds or compares readNum and
     * unReadNum must parse them and cope with null, since nothing here gives them a default.
     */
    public String readNum;
    public boolean self;
    public String status;
    public String title;
    public String type;
    public String unReadNum;
    public String updateDate;
    /**
     * files and fileList have no getter or setter, so they are reached only through the public
     * fields, and nothing here keeps the two consistent with each other.
     */
    public String files;
    public List<FileBean> fileList;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOaNotifyRecordIds() {
        return oaNotifyRecordIds;
    }

    public String getOaNotifyRecordNames() {
        return oaNotifyRecordNames;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUnReadNum() {
        return unReadNum;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Returns false until setIsNewRecord is called, because boolean fields start false.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public boolean isSelf() {
        return self;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public void setOaNotifyRecordIds(String oaNotifyRecordIds) {
        this.oaNotifyRecordIds = oaNotifyRecordIds;
    }

    public void setOaNotifyRecordNames(String oaNotifyRecordNames) {
        this.oaNotifyRecordNames = oaNotifyRecordNames;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnReadNum(String unReadNum) {
        this.unReadNum = unReadNum;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }


    /**
     * Static nested class, so an instance can be created without an AppNoticeBean; it is the
     * element type of fileList.
     */
    public static class FileBean extends BaseBean{

        private String attachCode;
        private String attachDate;
        private String attachName;
        /**
         * Held as an int, so an attachment whose size was never set reads as 0, and the value is
         * capped at the int range.
         */
        private int attachSize;
        private String attachSuffix;
        private String attachUrl;
        private String createDate;
        /**
         * Same is-prefix pattern as the outer class, which is why the accessors are isIsNewRecord
         * and setIsNewRecord.
         */
        private boolean isNewRecord;
        private String remarks;
        private String updateDate;

        public String getAttachCode() {
            return attachCode;
        }

        public String getAttachDate() {
            return attachDate;
        }

        public String getAttachName() {
            return attachName;
        }

        public int getAttachSize() {
            return attachSize;
        }

        public String getAttachSuffix() {
            return attachSuffix;
        }

        public String getAttachUrl() {
            return attachUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setAttachCode(String attachCode) {
            this.attachCode = attachCode;
        }

        public void setAttachDate(String attachDate) {
            this.attachDate = attachDate;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public void setAttachSize(int attachSize) {
            this.attachSize = attachSize;
        }

        public void setAttachSuffix(String attachSuffix) {
            this.attachSuffix = attachSuffix;
        }

        public void setAttachUrl(String attachUrl) {
            this.attachUrl = attachUrl;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
