package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 作用描述 验证码参数
 */
public class VerifyCodeParams extends BaseParams {

    /**
     * phone : 手机号码
     * passCode : 验证码
     */

    public String phone;
    /**
     * The number goes in phone here, but in mobile in GetVerCodeParams and ResetPwdParams.
     */
    public String passCode;
}
