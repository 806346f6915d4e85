/*
 * A role record: a role name added to the fields BaseBean holds.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * 角色
 */
public class RoleInfoBean extends BaseBean {
    public String roleName;
}
