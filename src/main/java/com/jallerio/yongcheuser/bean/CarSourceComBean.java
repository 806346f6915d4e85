/*
 * One entry of CarSourceComBaseBean.children1, holding addDate, orgId, treeName, companyName and
 * orgName.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

public class CarSourceComBean extends BaseBean {
    public String addDate;
    public String orgId;
    public String treeName;
    public String companyName;
    public String orgName;
}
