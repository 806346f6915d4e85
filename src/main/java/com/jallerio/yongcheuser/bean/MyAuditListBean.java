package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * One approval task: id is the task link, taskId the order, state "1" pending or "2" done, and
 * tdTask the order itself.
 */
public class MyAuditListBean extends BaseBean {

    private String taskId;
    private String state;
    private MyApplyListBean tdTask;

    public String getTaskId() {
        return taskId;
    }

    public String getState() {
        return state;
    }

    public MyApplyListBean getTdTask() {
        return tdTask;
    }
}
