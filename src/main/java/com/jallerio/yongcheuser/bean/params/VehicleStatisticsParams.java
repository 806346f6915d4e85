package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 车辆筛选列表参数
 */
public class VehicleStatisticsParams extends BasePlaceholder {

    /**
     * companyId : 车企id
     */

    public String companyId;
}
