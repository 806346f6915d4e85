/*
 * Carries the dispatch statistics in data as a list of DispatchBean items.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.DispatchBean;

import java.util.List;

/**
 * Dispatch statistics.
 */
public class DispatchListResult extends BaseResult {
    public List<DispatchBean> data;
}
