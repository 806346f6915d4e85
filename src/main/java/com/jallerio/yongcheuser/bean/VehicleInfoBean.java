package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * 车辆信息: one vehicle of the vehicle management, annual check and vehicle statistics lists. The
 * fields are the ones the add-vehicle form sends (AddCarParams) plus the state and date the
 * server keeps, as in LocationCarBean. Every value is a string.
 */
public class VehicleInfoBean extends BaseBean {
    public String licensePlate;// 车牌号
    public String brand;// 车辆品牌
    public String equipmentCode;// 设备号
    public String companyId;
    public String companyName;// 车源公司
    public String orgId;
    public String orgName;
    public String vehicleType;// 车辆类型
    public String rideNum;// 限乘人数
    public String type;// 车型
    public String driver;// 司机
    public String driverTelephone;// 司机手机号
    public String frame;// 车架号
    public String engine;// 发动机号
    public String mileage;// 里程表数
    public String maintain;// 保养里程
    public String registerDate;// 注册时间
    public String effectiveDate;// 有效日期
    public String status;// 车辆状态, e.g. "行驶中"
    public String addDate;
}
