package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Result of adding a rating. Only the status is read.
 */
public class AddManageRatingResult extends BaseResult {
}
