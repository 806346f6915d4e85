package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 驾照列表参数
 */
public class DrivingLicenseParams extends BaseParams {

    /**
     * input : 搜索条件
     */
    public String input;
}
