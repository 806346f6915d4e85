package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 所有角色列表
 */
public class RoleListParams extends BasePlaceholder {

    /**
     * uCompanyId : 公司ID
     */

    public String uCompanyId;
}
