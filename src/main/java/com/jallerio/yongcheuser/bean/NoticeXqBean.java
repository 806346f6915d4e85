package com.jallerio.yongcheuser.bean;

/**
 * One attachment of a notice: its file name and its URL.
 */
public class NoticeXqBean {
    private String filename;
    private String fileurl;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }
}
