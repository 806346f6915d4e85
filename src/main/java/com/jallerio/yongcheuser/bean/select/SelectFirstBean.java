/*
 * Second level of the selection tree: one named, indexed entry in SelectBean's fistData that holds
 * a secondData list of SelectSecondBean children.
 */
package com.jallerio.yongcheuser.bean.select;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit serialVersionUID, so the JVM computes one from the class's shape.
 */
public class SelectFirstBean implements Serializable {

    private int index;
    private String name;
    private List<SelectSecondBean> secondData;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public List<SelectSecondBean> getSecondData() {
        return secondData;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondData(List<SelectSecondBean> secondData) {
        this.secondData = secondData;
    }
}
