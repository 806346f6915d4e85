package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 审批人列表参数
 */
public class ApprovalUserParams extends BasePlaceholder {

    /**
     * orgId : 组织ID
     */

    public String orgId;
}
