/*
 * Carries the approval statistics in data as a single ApprovalStatisticsBaseBean rather than a
 * list.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.ApprovalStatisticsBaseBean;

/**
 * Approval statistics.
 */
public class ApprovalStatisticsResult extends BaseResult {
    public ApprovalStatisticsBaseBean data;
}
