package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 车辆当前位置参数
 */
public class GetPositionParams extends BasePlaceholder {

    /**
     * equipmentCode : 车机代码
     */

    public String equipmentCode;
}
