package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 审批详情参数
 */
public class ApprovalMessageParams extends BasePlaceholder {

    /**
     * id : 审批请求的id
     */

    public String id;
}
