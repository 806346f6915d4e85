package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.AppNoticeBean;

/**
 * One notice with its attachments.
 */
public class NoticeBeanResult extends BaseResult {
    public AppNoticeBean data;
}
