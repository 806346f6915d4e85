/*
 * Summary strings such as perNo, orgName, approvalDate, num and cause, with the matching
 * ApprovalStatisticsBean entries in list.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

import java.util.List;

public class ApprovalStatisticsBaseBean extends BaseBean {
    public String perNo;
    public String perNum;
    public String orgName;
    public String approvalDate;
    public String approval;
    public String num;
    public String cause;
    public List<ApprovalStatisticsBean> list;
}
