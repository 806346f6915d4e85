package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 车辆申请参数
 */
public class CarApprovalListParams extends BaseParams {

    /**
     * no : 工号
     * perNo : 申请人工号
     * state : 审核状态
     * userId : 用户id
     */

    public String input;
    /**
     * no (the user's number) and perNo (the applicant's number) are separate fields and may
     * differ.
     */
    public String no;
    public String pageNo;
    public String perNo;
    public String state;
    public String userId;
}
