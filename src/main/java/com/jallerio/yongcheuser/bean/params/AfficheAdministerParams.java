/*
 * Holds the search text and page number for the announcement list.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 公告列表参数
 */
public class AfficheAdministerParams extends BaseParams {

    public String input;
    public String pageNo;
}
