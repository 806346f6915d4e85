/*
 * Carries one order's detail as a single ManagerOrderDetailBean, readable from data directly or
 * through getData.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.ManagerOrderDetailBean;

/**
 * One order's detail.
 */
public class ManagerOrderDetailResult extends BaseResult {
    public ManagerOrderDetailBean data;

    public ManagerOrderDetailBean getData() {
        return data;
    }
}
