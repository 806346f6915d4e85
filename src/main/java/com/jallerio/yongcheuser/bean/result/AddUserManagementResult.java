package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of adding a user. Only the status is read.
 */
public class AddUserManagementResult extends BaseResult {
}
