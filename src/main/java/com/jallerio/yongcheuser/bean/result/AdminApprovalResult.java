package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of approving or rejecting an order. Only the status is read.
 */
public class AdminApprovalResult extends BaseResult {
}
