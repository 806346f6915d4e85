/*
 * Holds one entry of that level as an index and a name with plain getters and setters;
 * Serializable, so it can be written into an Intent or Bundle.
 */
package com.jallerio.yongcheuser.bean.select;

import java.io.Serializable;

/**
 * Fourth level, held in SelectSecondBean.thirdData.
 */
public class SelectThirdBean implements Serializable {

    private int index;
    private String name;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }
}
