package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.AuditUserDataBean;

/**
 * One page of registrations waiting for audit.
 */
public class AuditUserDataResult extends BaseResult {
    public AuditUserDataBean data;
}
