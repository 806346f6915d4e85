package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 验证码参数
 */
public class GetVerCodeParams extends BasePlaceholder {

    /**
     * mobile : 手机号码
     */

    public String mobile;
}
