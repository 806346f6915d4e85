package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 用户信息参数
 */
public class UserInfoParams extends BasePlaceholder {

    /**
     * no : 工号
     */

    public String no;
}
