package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 评价统计参数
 */
public class EvaluationStatisticsParams extends BasePlaceholder {
}
