/*
 * Carries the plates in data, each a PlateBean with its driver's name and telephone.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.PlateBean;

import java.util.List;

/**
 * Plates with their drivers.
 */
public class PlateListResult extends BaseResult {
    public List<PlateBean> data;
}
