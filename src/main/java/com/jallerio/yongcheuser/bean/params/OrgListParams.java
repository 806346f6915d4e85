package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 获取所有的公司
 */
public class OrgListParams extends BaseParams {

    /**
     * superiorId ：上级组织ID，机构id
     */

    public String superiorId;
}
