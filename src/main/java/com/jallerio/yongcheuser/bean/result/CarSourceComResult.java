/*
 * Carries the vehicle counts by company in data, wrapped in one CarSourceComBaseBean.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.CarSourceComBaseBean;

/**
 * Vehicle counts by company.
 */
public class CarSourceComResult extends BaseResult {
    public CarSourceComBaseBean data;
}
