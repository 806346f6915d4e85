package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 车辆当前位置参数
 */
public class GetPositionParams extends BaseParams {

    /**
     * equipmentCode : 车机代码
     */

    public String equipmentCode;
}
