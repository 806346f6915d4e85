/*
 * Holds the org id and vehicle type used to list cars for a request, both as public Strings.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 用车申请选车列表参数
 */
public class SelectCarListParams extends BaseParams {

    /**
     * orgId : 所属机构id
     * vehicleType : 车辆type
     */

    public String orgId;
    public String vehicleType;
}
