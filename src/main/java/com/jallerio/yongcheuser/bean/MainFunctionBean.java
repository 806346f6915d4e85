/*
 * Pairs an int rid with a name and an id.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

public class MainFunctionBean extends BaseBean {
    public int rid;
    public String name;

    /**
     * id is not declared here; it is the field inherited from BaseBean.
     */
    public MainFunctionBean(String id,int rid,String name) {
        this.id = id;
        this.rid = rid;
        this.name=name;
    }
}
