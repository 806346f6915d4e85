package com.jallerio.yongcheuser.bean;

/**
 * A car of SelectCarGroupBean.veh. isSelect is kept by the screen.
 */
public class SelectCarChilderBean {
    public String brand;
    public boolean isSelect;
}
