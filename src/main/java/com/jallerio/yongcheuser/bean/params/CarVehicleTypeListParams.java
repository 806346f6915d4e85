package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 车辆类型列表参数
 */
public class CarVehicleTypeListParams extends BaseParams {
}
