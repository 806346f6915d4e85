package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * 机构调度人参数
 */
public class DispatcherListParams extends BasePlaceholder {

    /**
     * controlOrgId : 机构id
     */

    public String controlOrgId;
}
