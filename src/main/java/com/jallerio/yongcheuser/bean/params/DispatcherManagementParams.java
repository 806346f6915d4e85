package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 调度人管理列表参数
 */
public class DispatcherManagementParams extends BaseParams {
    /**
     * perName : 姓名
     */
    public String perName;
}
