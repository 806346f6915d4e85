/*
 * Carries one car's current location in data as a single CarLocationInfoBean.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.CarLocationInfoBean;

/**
 * Where a car is now.
 */
public class CarLocationInfoResult extends BaseResult {
    public CarLocationInfoBean data;
}
