package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 审批请求列表参数
 */
public class RejectApprovalParams extends BasePlaceholder {

    /**
     * id : 审批请求的id
     */

    public String id;
}
