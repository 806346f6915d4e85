package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 车类型列表参数
 */
public class CarTypeParams extends BasePlaceholder {
}
