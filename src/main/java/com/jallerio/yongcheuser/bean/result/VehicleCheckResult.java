package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.VehicleInfoBean;

import java.util.List;

/**
 * Vehicles with or without their annual check.
 */
public class VehicleCheckResult extends BaseResult {
    public List<VehicleInfoBean> data;
}
