package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 评价统计参数
 */
public class EvaluationStatisticsParams extends BaseParams {
}
