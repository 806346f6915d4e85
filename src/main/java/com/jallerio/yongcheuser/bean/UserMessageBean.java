package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * 用车人: one row of the vehicle user list. The fields are the ones the add-user form sends
 * (AddUserManagementParams); no is the user's mobile number.
 */
public class UserMessageBean extends BaseBean {
    public String name;
    public String no;// 手机号码
    public String roleId;
    public String roleName;// 身份
    public String perCompanyId;
    public String perCompanyName;// 所属公司
    public String orgId;
    public String orgName;// 所属部门
}
