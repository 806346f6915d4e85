package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 作用描述 登陆参数
 */
public class LoginParams extends BaseParams {

    /**
     * loginName : 账户
     * passWord : 密码
     */

    public String loginName;
    /**
     * The field is spelled passWord, unlike password in SignParams, so the two do not match by
     * name.
     */
    public String passWord;
}
