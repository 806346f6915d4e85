/*
 * Plain data holder for one approver, with identity, organization, role and contact details as
 * public strings and no accessors or logic.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * 审批人
 */
public class ApprovalUserBean extends BaseBean {

    public String approvalDate;
    public String idcard;
    public String name;
    public String no;
    public String orgId;
    public String orgName;
    public String pwd;
    public String remarks;
    public String roleId;
    public String roleName;
    public String sex;
    public String status;
    public String telePhone;
    /**
     * Kept as a String, so checks for 1, 2 or 3 must compare with string equality, not numbers.
     */
    public String type; //类型 1：普通人员， 2：车调人员， 3：领导
}
