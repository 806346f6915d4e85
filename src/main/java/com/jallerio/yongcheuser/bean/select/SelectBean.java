/*
 * Serializable root of a nested selection tree that holds a title, an index and the fistData list
 * of SelectFirstBean entries, each carrying its own lower-level list.
 */
package com.jallerio.yongcheuser.bean.select;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 选择的实体
 */

public class SelectBean implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable across builds as long as it
     * stays unchanged.
     */
    private static final long serialVersionUID = 872111132L;
    private int index;
    private String title;

    private List<SelectFirstBean> fistData;

    public List<SelectFirstBean> getFistData() {
        return fistData;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public void setFistData(List<SelectFirstBean> fistData) {
        this.fistData = fistData;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
