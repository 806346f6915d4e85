/*
 * Holds the request id, driver, plate and mileage for returning a car, all as Strings.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 用车归还参数
 */

public class ReturnCarParams extends BaseParams {
    public String id;
    public String driverPer;
    public String licensePlate;
    public String mileage;
}
