package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 审批人列表参数
 */
public class ApprovalUserParams extends BaseParams {

    /**
     * orgId : 组织ID
     */

    public String orgId;
}
