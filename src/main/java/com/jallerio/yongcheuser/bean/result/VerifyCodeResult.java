package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of checking a verification code or changing the password. Only the status is read.
 */
public class VerifyCodeResult extends BaseResult {
}
