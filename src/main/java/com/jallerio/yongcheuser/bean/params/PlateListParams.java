package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 车牌列表参数
 */
public class PlateListParams extends BaseParams {

    /**
     * brand : 品牌code
     * companyId : 车企id
     * vehicleType : 车辆类型code
     */

    public String brand;
    /**
     * companyId is the car company id, while brand and vehicleType are codes.
     */
    public String companyId;
    public String vehicleType;
}
