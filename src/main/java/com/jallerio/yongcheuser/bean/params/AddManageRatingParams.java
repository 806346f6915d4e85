/*
 * Holds the two public String fields sent when adding a rating; both are set directly, with no
 * checks here.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 新增评级参数
 */
public class AddManageRatingParams extends BaseParams {

    /**
     * describe : 各分数段的描述,用逗号隔开
     * status :  启用状态
     */

    public String describe;
    public String status;
}
