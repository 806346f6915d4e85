package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of handing an application to a dispatcher. Only the status is read.
 */
public class ApplyDispatchCarResult extends BaseResult {
}
