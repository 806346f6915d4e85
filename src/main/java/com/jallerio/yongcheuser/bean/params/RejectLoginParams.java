package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 审批管理拒绝登陆
 */
public class RejectLoginParams extends BaseParams {

    /**
     * no : 被拒用户工号
     * status : 审批状态
     */

    public String no;
    /**
     * status is the approval state as text; this class checks no values.
     */
    public String status;
}
