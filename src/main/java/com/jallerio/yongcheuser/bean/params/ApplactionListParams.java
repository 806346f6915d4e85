/*
 * Carries only a single search string for the vehicle request list.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 车辆申请 列表参数
 */

public class ApplactionListParams extends BaseParams {

    public String input;
}
