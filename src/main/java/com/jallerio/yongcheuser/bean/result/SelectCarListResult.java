package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.SelectCarGroupBean;

import java.util.List;

/**
 * Cars by company, for the car picker.
 */
public class SelectCarListResult extends BaseResult {
    public List<SelectCarGroupBean> data;
}
