package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 车辆检测的参数
 */
public class VehicleCheckParams extends BaseParams {
}
