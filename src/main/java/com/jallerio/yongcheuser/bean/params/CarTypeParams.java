package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 车类型列表参数
 */
public class CarTypeParams extends BaseParams {
}
