package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of resetting the password. Only the status is read.
 */
public class ResetPwdResult extends BaseResult {
}
