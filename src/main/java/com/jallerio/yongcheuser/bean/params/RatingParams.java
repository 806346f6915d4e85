package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 作用：评价参数
 */
public class RatingParams extends BaseParams {
    public String neatFlag; //车内整洁度
    public String stableFlag;//平稳度
    public String smellFlag;//有味
    public String goodFlag;//点赞
    public String nDimension;
    public String yDimension;
    public String userId; //用户id
    public String orderId; //订单Id
    /**
     * score is an int, so an unset score is 0 rather than null; the flags are Strings.
     */
    public int score; //总体评价
    public String content; //评价内容
}
