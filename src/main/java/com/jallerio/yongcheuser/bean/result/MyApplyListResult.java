/*
 * Carries one page of orders in data as a MyOrderPageBean, with count and items.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.MyOrderPageBean;

/**
 * One page of orders.
 */
public class MyApplyListResult extends BaseResult {
    public MyOrderPageBean data;
}
