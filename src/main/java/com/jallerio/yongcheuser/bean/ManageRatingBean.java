/*
 * String record with describe, startDate, endDate, sort, status and edition fields.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

public class ManageRatingBean extends BaseBean {
    public String describe;
    public String endDate;
    public String sort;
    public String startDate;
    public String status;
    public String edition;
}
