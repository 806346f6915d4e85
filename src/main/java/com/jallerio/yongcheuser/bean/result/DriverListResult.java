/*
 * Carries the drivers in data as a list of DriverListBean items.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.DriverListBean;

import java.util.List;

/**
 * Drivers.
 */
public class DriverListResult extends BaseResult {
    public List<DriverListBean> data;
}
