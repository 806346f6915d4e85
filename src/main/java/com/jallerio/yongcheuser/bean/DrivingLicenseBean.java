/*
 * DriverListBean's fields plus score, licensenumber and endDate; score is an int, so it is 0 when
 * never set.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

public class DrivingLicenseBean extends BaseBean {
    public String companyId;
    public String companyName;
    public String name;
    public String archives;
    public String driverTelephone;
    public int score;
    public String licensenumber;
    public String endDate;
    public String license;
}
