/*
 * Holds public String fields for adding a dispatcher; each id and its matching name are set
 * separately, and nothing here keeps them consistent.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

public class AddDispatcherManagementParams extends BaseParams {

    public String controlOrgId;
    public String companyId;
    public String orgId;
    public String orgName;
    public String perName;
    public String perNo;
    public String controlOrgName;
    public String companyName;
}
