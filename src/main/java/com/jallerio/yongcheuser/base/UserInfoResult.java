package com.jallerio.yongcheuser.base;

import com.jallerio.yongcheuser.bean.UserInfoBean;

/**
 * Result of the user info request: the user's record in data.
 */
public class UserInfoResult extends BaseResult {
    public UserInfoBean data;
}
