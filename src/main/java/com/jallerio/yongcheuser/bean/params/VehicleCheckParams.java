package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 车辆检测的参数
 */
public class VehicleCheckParams extends BasePlaceholder {
}
