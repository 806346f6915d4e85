/*
 * Carries the roles in data as a list of RoleInfoBean, each a role name.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.RoleInfoBean;

import java.util.List;

/**
 * Roles.
 */
public class RoleListResult extends BaseResult {
    public List<RoleInfoBean> data;
}
