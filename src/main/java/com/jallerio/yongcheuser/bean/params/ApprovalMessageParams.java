package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 审批详情参数
 */
public class ApprovalMessageParams extends BaseParams {

    /**
     * id : 审批请求的id
     */

    public String id;
}
