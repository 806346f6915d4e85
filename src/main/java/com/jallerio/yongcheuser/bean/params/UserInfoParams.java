package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 用户信息参数
 */
public class UserInfoParams extends BaseParams {

    /**
     * no : 工号
     */

    public String no;
}
