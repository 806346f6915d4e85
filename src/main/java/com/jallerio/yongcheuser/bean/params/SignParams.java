package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 注册参数
 */
public class SignParams extends BaseParams {

    /**
     * uOfficeId : 所选的机构ID
     * uCompanyName : 所选的公司名称
     * uCompanyId : 公司ID
     * loginName : 账户
     * password :  密码
     * sex : 性别
     * name : 姓名
     * mobile : 手机号码
     * roleName : 角色名
     * passCode : 短信验证码
     */

    public String uOfficeId;
    /**
     * The company name and id are separate fields; nothing here keeps them matching.
     */
    public String uCompanyName;
    public String uCompanyId;
    public String loginName;
    /**
     * This is spelled password, unlike passWord in LoginParams.
     */
    public String password;
    public String sex;
    public String name;
    public String mobile;
    public String roleName;
    public String passCode;
}
