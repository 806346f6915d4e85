package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 验证码参数
 */
public class GetVerCodeParams extends BaseParams {

    /**
     * mobile : 手机号码
     */

    public String mobile;
}
