/*
 * Carries a NoticePageBean, with page number, total count and items, as data.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.NoticePageBean;

/**
 * One page of notices.
 */
public class AppNoticesResult extends BaseResult {
    public NoticePageBean data;
}
