/*
 * Carries the companies in data as a list of CarSourceComBean items.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.CarSourceComBean;

import java.util.List;

/**
 * Companies.
 */
public class ComListResult extends BaseResult {
    public List<CarSourceComBean> data;
}
