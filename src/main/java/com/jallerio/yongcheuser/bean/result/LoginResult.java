package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.UserInfoBean;

/**
 * Result of logging in: the user's record (remarks carries the reason of a rejection).
 */
public class LoginResult extends BaseResult {
    public UserInfoBean data;
}
