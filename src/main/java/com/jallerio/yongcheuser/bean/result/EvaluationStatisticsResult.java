/*
 * Carries the rating statistics in data as a plain list of EvaluationStatisticsBean items.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.EvaluationStatisticsBean;

import java.util.List;

/**
 * Rating statistics.
 */
public class EvaluationStatisticsResult extends BaseResult {
    public List<EvaluationStatisticsBean> data;
}
