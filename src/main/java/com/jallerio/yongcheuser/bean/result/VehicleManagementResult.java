/*
 * Carries the vehicles in data: num, held as a string, and the vehicles themselves in children as
 * VehicleInfoBean items.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.VehicleInfoBean;

import java.util.List;

/**
 * Vehicles with their number.
 */
public class VehicleManagementResult extends BaseResult {
    public DataBean data;

    public static class DataBean {
        public String num;
        public List<VehicleInfoBean> children;
    }
}
