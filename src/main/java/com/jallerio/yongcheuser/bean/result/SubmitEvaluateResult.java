package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of rating a trip. Only the status is read.
 */
public class SubmitEvaluateResult extends BaseResult {
}
