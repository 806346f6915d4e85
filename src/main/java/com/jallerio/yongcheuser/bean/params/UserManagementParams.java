package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 用户管理列表参数
 */
public class UserManagementParams extends BasePlaceholder {

    /**
     * name : 姓名
     */
    public String name;
}
