/*
 * Carries only one search string for the vehicle management list.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 车辆管理列表参数
 */
public class VehicleManagementParams extends BaseParams {

    public String input;
}
