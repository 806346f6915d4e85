package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 车辆历史状态信息参数
 */
public class PositionHistoryParams extends BaseParams {

    /**
     * endTime : 结束时间
     * equipmentCode : 车机代码
     * startTime : 开始时间
     */

    public long endTime;
    /**
     * startTime and endTime are longs, unlike the String times elsewhere, so when unset they are
     * 0, not null.
     */
    public String equipmentCode;
    public long startTime;
}
