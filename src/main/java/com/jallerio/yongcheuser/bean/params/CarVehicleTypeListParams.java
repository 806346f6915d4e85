package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 车辆类型列表参数
 */
public class CarVehicleTypeListParams extends BasePlaceholder {
}
