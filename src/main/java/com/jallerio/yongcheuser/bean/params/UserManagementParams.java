package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 用户管理列表参数
 */
public class UserManagementParams extends BaseParams {

    /**
     * name : 姓名
     */
    public String name;
}
