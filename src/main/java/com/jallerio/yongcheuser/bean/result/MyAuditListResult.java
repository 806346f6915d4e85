package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.MyAuditPageBean;

/**
 * One page of approval tasks.
 */
public class MyAuditListResult extends BaseResult {
    public MyAuditPageBean data;
}
