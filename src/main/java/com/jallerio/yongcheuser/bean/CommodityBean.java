/*
 * Holds a name, message and money, all as strings.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

public class CommodityBean extends BaseBean {

    public String name, message, money;

    /**
     * The only constructor, so every instance needs all three values up front.
     */
    public CommodityBean(String name, String message, String money) {
        this.name = name;
        this.message = message;
        this.money = money;
    }

}
