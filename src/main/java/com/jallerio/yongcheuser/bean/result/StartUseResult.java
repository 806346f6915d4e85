package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of starting the use of a car. Only the status is read.
 */
public class StartUseResult extends BaseResult {
}
