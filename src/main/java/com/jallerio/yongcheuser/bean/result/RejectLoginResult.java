package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of withdrawing a rejected registration. Only the status is read.
 */
public class RejectLoginResult extends BaseResult {
}
