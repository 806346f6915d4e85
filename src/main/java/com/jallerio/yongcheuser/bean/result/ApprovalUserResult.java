/*
 * Carries the approvers in data as a list of ApprovalUserBean items.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.ApprovalUserBean;

import java.util.List;

/**
 * Approvers.
 */
public class ApprovalUserResult extends BaseResult {
    public List<ApprovalUserBean> data;
}
