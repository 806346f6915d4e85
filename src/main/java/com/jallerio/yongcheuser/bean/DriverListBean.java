/*
 * Shares its fields with DrivingLicenseBean, which adds score, licensenumber and endDate.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * 驾驶员信息
 */
public class DriverListBean extends BaseBean {

    public String companyId;
    public String companyName;
    public String name;
    public String archives;
    public String license;
    public String driverTelephone;
}
