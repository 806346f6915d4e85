/*
 * Holds the mobile number and new password for a reset, both as public Strings.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 重置密码参数
 */
public class ResetPwdParams extends BaseParams {

    /**
     * mobile :  手机号码
     * newPassword :  密码
     */

    public String mobile;
    public String newPassword;
}
