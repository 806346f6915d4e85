package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * 车牌: a plate with its driver.
 */
public class PlateBean extends BaseBean {
    public String licensePlate;
    public String driver;
    public String driverTelephone;
}
