package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 调度人调车请求参数
 */
public class DispatchCarParams extends BaseParams {

    /**
     * contact : 司机联系电话
     * driver : 司机
     * id : 用车申请的id
     * licensePlate : 车牌号
     */

    public String contact;
    public String driver;
    public String id;
    public String licensePlate;
    /**
     * remarks is not in the note above and, like the other fields, stays null unless set.
     */
    public String remarks;
}
