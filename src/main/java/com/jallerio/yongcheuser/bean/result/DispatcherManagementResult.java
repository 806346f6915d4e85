/*
 * Carries the dispatchers in data as a list of DispatchBean, the item type DispatchListResult uses
 * too.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.DispatchBean;

import java.util.List;

/**
 * Dispatchers.
 */
public class DispatcherManagementResult extends BaseResult {
    public List<DispatchBean> data;
}
