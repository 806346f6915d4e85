/*
 * Carries the dispatches in data as a plain list of MyDispatchListBean, with no paging.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.MyDispatchListBean;

import java.util.List;

/**
 * Dispatches.
 */
public class MyDispatchListResult extends BaseResult {
    public List<MyDispatchListBean> data;
}
