/*
 * Holds public String fields for saving a vehicle request; the trip dates, passenger count and
 * approver are all kept as text with no checks here.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 车辆用车申请保存参数
 */

public class ApplyInsertParams extends BaseParams {

    public String tripDate;
    public String cause;
    public String outPlace;
    public String returnDate;
    public String approval;
    public String approvalPerNo;
    public String orgId;
    public String orgName;
    public String perName;
    public String perNo;
    public String vehicleType;
    public String perNum;
    public String remarks;

}
