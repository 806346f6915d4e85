package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 开始用车参数
 */
public class StartUseParams extends BaseParams {

    /**
     * id : 申请id
     */

    public String id;
}
