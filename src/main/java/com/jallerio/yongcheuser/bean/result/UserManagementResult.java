/*
 * Carries the vehicle users in data as a list of UserMessageBean rows.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.UserMessageBean;

import java.util.List;

/**
 * Users.
 */
public class UserManagementResult extends BaseResult {
    public List<UserMessageBean> data;
}
