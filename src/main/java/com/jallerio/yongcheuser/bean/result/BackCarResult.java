package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of returning the car. Only the status is read.
 */
public class BackCarResult extends BaseResult {
}
