package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.VehicleInfoBean;

import java.util.List;

/**
 * Vehicle statistics of one company: veh1 the number of vehicles, veh2 those out on a task.
 */
public class VehicleStatisticsResult extends BaseResult {
    public DataBean data;

    public static class DataBean {
        public String veh1;
        public String veh2;
        public List<VehicleInfoBean> children;
    }
}
