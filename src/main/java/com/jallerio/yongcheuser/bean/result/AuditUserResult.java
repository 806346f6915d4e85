package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of auditing a registration. Only the status is read.
 */
public class AuditUserResult extends BaseResult {
}
