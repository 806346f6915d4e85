package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * 组织机构: an organisation with the one above it.
 */
public class OrgInfoBean extends BaseBean {
    public String orgName;
    public String superiorId;
    public String superiorName;
}
