package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 公告详情参数
 */
public class AppNoticesParams extends BaseParams {
}
