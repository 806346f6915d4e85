package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 审批请求列表参数
 */
public class RejectApprovalParams extends BaseParams {

    /**
     * id : 审批请求的id
     */

    public String id;
}
