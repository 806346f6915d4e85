package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 调度人管理列表参数
 */
public class DispatcherManagementParams extends BasePlaceholder {
    /**
     * perName : 姓名
     */
    public String perName;
}
