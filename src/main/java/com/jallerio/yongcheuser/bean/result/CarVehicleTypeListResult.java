/*
 * Carries the vehicle types in data as a plain list of CarVehicleTypeBean, with no paging.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.CarVehicleTypeBean;

import java.util.List;

/**
 * Vehicle types.
 */
public class CarVehicleTypeListResult extends BaseResult {
    public List<CarVehicleTypeBean> data;
}
