package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 车辆筛选列表参数
 */
public class VehicleStatisticsParams extends BaseParams {

    /**
     * companyId : 车企id
     */

    public String companyId;
}
