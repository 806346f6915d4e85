/*
 * Carries the organisations in data, each an OrgInfoBean naming its superior.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.OrgInfoBean;

import java.util.List;

/**
 * Organisations under one parent.
 */
public class OrgListResult extends BaseResult {
    public List<OrgInfoBean> data;
}
