/*
 * Holds the request id and its current status as two public String fields.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 审批请求列表参数
 */
public class CancelApprovalParams extends BaseParams {

    /**
     * id : 审批请求的id
     * status : 审批请求的当前状态
     */

    public String id;
    public String status;
}
