package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 开始用车参数
 */
public class StartUseParams extends BasePlaceholder {

    /**
     * id : 申请id
     */

    public String id;
}
