package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 所有角色列表
 */
public class RoleListParams extends BaseParams {

    /**
     * uCompanyId : 公司ID
     */

    public String uCompanyId;
}
