/*
 * Carries the applications waiting for approval in data as a list, one CarApprovalListBean each.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.CarApprovalListBean;

import java.util.List;

/**
 * Applications waiting for approval.
 */
public class CarApprovalListResult extends BaseResult {
    public List<CarApprovalListBean> data;
}
