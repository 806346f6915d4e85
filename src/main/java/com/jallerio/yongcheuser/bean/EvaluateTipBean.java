/*
 * Holds one evaluation tag with its text, score, sort order and dates, plus an isSelected flag
 * read by isSelected and written by setSelected. All fields are private and reached only through
 * accessors, and none of them is computed.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * Describe:评价标签
 */

public class EvaluateTipBean extends BaseBean {

    private String content;
    private String createDate;
    private boolean isNewRecord;
    private String remarks;
    /**
     * score and sort are ints, so a tag whose values were never set reads 0 for both.
     */
    private int score;
    private int sort;
    private String updateDate;
    /**
     * Defaults to false; setSelected can assign it without this. because its parameter is named
     * selected, not isSelected.
     */
    private boolean isSelected;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getScore() {
        return score;
    }

    public int getSort() {
        return sort;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Named isIsNewRecord because the field is isNewRecord, while the isSelected field gets the
     * plain getter isSelected, so the two is-prefixed fields follow different accessor patterns.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public boolean isSelected() {
        return isSelected;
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

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
