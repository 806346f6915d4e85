/*
 * Holds all eighteen fields of ApplactionBean plus dispatch details: applyId, dispatcher, driver,
 * contact, mileage, dispatch and start dates, company, brand and licensePlate. Its field list is
 * identical, name for name and in the same order, to DispatchBean, so a change to one usually
 * means the same change to the other.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

public class ApprovalMessageBean extends BaseBean {
    public String perNo;
    public String perName;
    public String perNum;
    public String orgId;
    public String orgName;
    public String tripDate;
    public String outPlace;
    public String servicePer;
    public String vehicleType;
    public String returnDate;
    public String cause;
    public String remarks;
    public String applyDate;
    public String applyStatus;
    public String approval;
    public String servicePerNo;
    public String approvalPerNo;
    public String approvalDate;
    public String applyId;
    public String dispatchPer;
    public String dispatchPerNo;
    public String outreturnDate;
    public String mileage;
    public String dispatchDate;
    public String contact;
    public String driver;
    public String driverPer;
    public String chaochu;
    public String startDate;
    public String applyCode;
    public String companyId;
    public String companyName;
    public String brand;
    public String licensePlate;

}
