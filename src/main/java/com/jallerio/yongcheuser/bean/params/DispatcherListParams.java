package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 机构调度人参数
 */
public class DispatcherListParams extends BaseParams {

    /**
     * controlOrgId : 机构id
     */

    public String controlOrgId;
}
