package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 报警实时定位的汽车列表参数
 */
public class LocationCarListParams extends BaseParams {
}
