/*
 * Holds one vehicle record with company, organization, driver, plate and status details, all as
 * public strings with no accessors or logic.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * @description 调度调车接口  调度损坏车辆接口
 */
public class LocationCarBean extends BaseBean {

    public String addDate;
    public String brand;
    public String companyId;
    public String companyName;
    public String driver;
    public String driverTelephone;
    public String equipmentCode;
    public String licensePlate;
    public String num;
    public String orgId;
    public String orgName;
    public String rideNum;
    public String status;
    public String vehicleType;
    /**
     * The codes are strings, so match them with equals against "1", "2" or "3".
     */
    public String type;  //车辆类型 1，份额车辆 2，预约赶路 3，预约取车
    public String dynamic; //动静态
}
