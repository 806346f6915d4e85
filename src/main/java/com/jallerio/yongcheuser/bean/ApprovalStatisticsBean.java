/*
 * Has every field of ApplactionBean, in a different order, plus num and applyCode, making twenty
 * strings in all.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

public class ApprovalStatisticsBean extends BaseBean {
    public String approvalDate;
    public String approval;
    public String cause;
    public String applyStatus;
    public String orgId;
    public String applyDate;
    public String returnDate;
    public String servicePer;
    public String perName;
    public String perNo;
    public String perNum;
    public String orgName;
    public String num;
    public String applyCode;
    public String tripDate;
    public String outPlace;
    public String vehicleType;
    public String servicePerNo;
    public String approvalPerNo;
    public String remarks;

}
