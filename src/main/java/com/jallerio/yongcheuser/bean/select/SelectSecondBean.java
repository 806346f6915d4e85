/*
 * Third level of the selection tree: one named, indexed entry in a SelectFirstBean's secondData
 * that holds its own thirdData list of SelectThirdBean items.
 */
package com.jallerio.yongcheuser.bean.select;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit serialVersionUID, so the JVM derives one from the class's shape.
 */
public class SelectSecondBean implements Serializable {

    private int index;
    private String name;
    private List<SelectThirdBean> thirdData;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public List<SelectThirdBean> getThirdData() {
        return thirdData;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThirdData(List<SelectThirdBean> thirdData) {
        this.thirdData = thirdData;
    }
}
