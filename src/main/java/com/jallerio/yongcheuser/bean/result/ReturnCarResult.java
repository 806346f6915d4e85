package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of returning a car. Only the status is read.
 */
public class ReturnCarResult extends BaseResult {
}
