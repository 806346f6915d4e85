/*
 * Carries the car types in data as a list of CarTypeBean items.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.CarTypeBean;

import java.util.List;

/**
 * Car types.
 */
public class CarTypeListResult extends BaseResult {
    public List<CarTypeBean> data;
}
