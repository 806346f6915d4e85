/*
 * Holds the fields for adding a vehicle as public String fields that callers set directly, with no
 * validation in this class.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

public class AddCarParams extends BaseParams {

    public String companyId;
    public String brand;
    public String orgId;
    public String equipmentCode;
    /**
     * Mileage and rider count are kept as text, like the dates below, so nothing here checks that
     * they are numeric.
     */
    public String mileage;
    public String rideNum;
    public String vehicleType;
    public String licensePlate;
    public String frame;
    public String engine;
    public String driver;
    public String driverTelephone;
    public String maintain;
    public String effectiveDate;
    public String registerDate;
    public String type;
    public String companyName;
    public String orgName;
}
