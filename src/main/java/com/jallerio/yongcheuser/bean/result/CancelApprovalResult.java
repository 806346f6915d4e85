package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of cancelling an application. Only the status is read.
 */
public class CancelApprovalResult extends BaseResult {
}
