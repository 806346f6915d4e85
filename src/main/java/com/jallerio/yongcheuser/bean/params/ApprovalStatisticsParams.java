package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 汇总统计参数
 */
public class ApprovalStatisticsParams extends BaseParams {
}
