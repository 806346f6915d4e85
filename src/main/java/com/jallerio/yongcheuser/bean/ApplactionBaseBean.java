/*
 * Carries an approvalDate, a num string and a list of ApplactionBean records.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

import java.util.List;

public class ApplactionBaseBean extends BaseBean {
    public String approvalDate;
    public String num;
    public List<ApplactionBean> list;
}
