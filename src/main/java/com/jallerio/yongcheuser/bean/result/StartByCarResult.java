package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of starting a trip. Only the status is read.
 */
public class StartByCarResult extends BaseResult {
}
