package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.EvaluateTipBean;

import java.util.List;

/**
 * The tips a rating can carry.
 */
public class EvaluateTipResult extends BaseResult {
    public List<EvaluateTipBean> data;
}
