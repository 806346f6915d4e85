/*
 * Carries the application statistics in data as one ApplactionBaseBean, not a list.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.ApplactionBaseBean;

/**
 * Application statistics.
 */
public class ApplactionListResult extends BaseResult {
    public ApplactionBaseBean data;
}
