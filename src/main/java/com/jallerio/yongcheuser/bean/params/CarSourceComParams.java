package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 集团汽车品牌下的汽车公司列表参数
 */
public class CarSourceComParams extends BaseParams {

}
