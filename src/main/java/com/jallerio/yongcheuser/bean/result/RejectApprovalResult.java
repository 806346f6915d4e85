package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of rejecting an application. Only the status is read.
 */
public class RejectApprovalResult extends BaseResult {
}
