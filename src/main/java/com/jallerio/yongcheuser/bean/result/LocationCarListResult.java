package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.LocationOrgBean;

import java.util.List;

/**
 * Cars by organisation with their positions.
 */
public class LocationCarListResult extends BaseResult {
    public List<LocationOrgBean> data;
}
