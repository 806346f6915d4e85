package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 审核操作参数
 */
public class AuditOptionParams extends BaseParams {

    /**
     * orderId : 订单ID
     * userId : 用户ID
     * state : 审核状态
     * result : 状态原因描述
     */

    public String orderId;
    public String userId;
    public String state;
    public String result;
    /**
     * taskLinkId has no entry in the note above; like the rest it is a String.
     */
    public String taskLinkId;
}
