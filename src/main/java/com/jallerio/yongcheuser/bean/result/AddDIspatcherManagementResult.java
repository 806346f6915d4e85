package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of adding a dispatcher. Only the status is read.
 */
public class AddDIspatcherManagementResult extends BaseResult {
}
