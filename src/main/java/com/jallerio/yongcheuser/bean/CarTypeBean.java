/*
 * String record with num, describe, key, type, sort and name fields.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

public class CarTypeBean extends BaseBean {
    public String num;
    public String describe;
    public String key;
    public String type;
    public String sort;
    public String name;
}
