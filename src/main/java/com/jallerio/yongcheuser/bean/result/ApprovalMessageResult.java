package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.ApprovalMessageBean;

/**
 * One application with its approval details.
 */
public class ApprovalMessageResult extends BaseResult {
    public ApprovalMessageBean data;
}
