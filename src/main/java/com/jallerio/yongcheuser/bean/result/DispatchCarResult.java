package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of dispatching a car. Only the status is read.
 */
public class DispatchCarResult extends BaseResult {
}
