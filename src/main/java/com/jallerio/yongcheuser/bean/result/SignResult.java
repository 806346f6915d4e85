package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of registering. Only the status is read.
 */
public class SignResult extends BaseResult {
}
