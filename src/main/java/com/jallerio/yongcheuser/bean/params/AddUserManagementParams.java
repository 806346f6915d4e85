/*
 * Holds public String fields for adding a user; the role, company and org each appear as an id
 * plus a name that are set separately.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

public class AddUserManagementParams extends BaseParams {

    public String roleId;
    public String name;
    public String perCompanyId;
    public String perCompanyName;
    public String orgId;
    public String orgName;
    public String roleName;
    public String no;
}
