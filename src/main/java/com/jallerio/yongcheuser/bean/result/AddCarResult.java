package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of adding a vehicle. Only the status is read.
 */
public class AddCarResult extends BaseResult {
}
