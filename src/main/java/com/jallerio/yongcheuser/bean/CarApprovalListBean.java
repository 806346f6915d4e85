/*
 * Element type of the rows in TravelApproveListActivity: ApplactionBean's fields plus applyCode.
 * The id that onItemClick reads is not declared here and is inherited from BaseBean.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

public class CarApprovalListBean extends BaseBean {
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
    public String applyCode;
}
