package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * The logged-in user, as the login answer gives it and as it is kept in the preferences.
 */
public class UserInfoBean extends BaseBean {

    public String name;
    public String loginName;
    public String uCompanyId;
    public String uCompanyName;
    public String mobile;
    public String photo;
    public String remarks;
    public boolean admin;
    public boolean approver;
    private UOfficeBean uOffice;

    public String getName() {
        return name;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getUCompanyName() {
        return uCompanyName;
    }

    public String getMobile() {
        return mobile;
    }

    public UOfficeBean getuOffice() {
        return uOffice;
    }

    /**
     * The user's department.
     */
    public static class UOfficeBean extends BaseBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
