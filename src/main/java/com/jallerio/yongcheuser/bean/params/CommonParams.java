/*
 * A shared holder: callers fill only the public String fields a given request needs and leave the
 * rest null, so one class serves many different calls.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 通用参数
 */
public class CommonParams extends BaseParams {

    /**
     * userId : 用户ID
     */

    public String pageNo;
    public String reason;
    public String states;
    public String userId;
    public String type;
    public String content;
    public String macids;
    public String files;
    public String title;
    /**
     * Both password values are held as ordinary strings in public fields.
     */
    public String newPassword;
    public String oldPassword;
    public String flag;
    public String oaNotifyId;
    public String orderId;
    public String register;
    public String mileage;
    public String input;
}
