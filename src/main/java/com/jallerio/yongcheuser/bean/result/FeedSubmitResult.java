package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of submitting feedback. Only the status is read.
 */
public class FeedSubmitResult extends BaseResult {
}
