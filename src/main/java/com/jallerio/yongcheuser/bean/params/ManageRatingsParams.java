/*
 * Holds the search text and enable status for listing existing ratings, both as Strings.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 现有评级参数
 */
public class ManageRatingsParams extends BaseParams {

    /**
     * status : 启用状态
     */

    public String input;
    public String status;
}
