/*
 * Company and organization of a person, with the organization it controls, a perStatus and an
 * addDate, all as strings.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * @Description 调度人员信息
 */
public class DispatcherPersionBean extends BaseBean {
    public String companyId;
    public String companyName;
    public String orgName;
    public String perName;
    public String perNo;
    public String controlOrgId;
    public String controlOrgName;
    public String perStatus;
    public String addDate;
}
