package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.DispatcherPersionBean;

import java.util.List;

/**
 * Dispatchers to hand an application to.
 */
public class DispatcherListResult extends BaseResult {
    public List<DispatcherPersionBean> data;
}
