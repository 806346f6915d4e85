/*
 * Sets the background and label of a TextView from a status code string, with one static method
 * for each status list shown in the app. Each method is a switch on the code: most codes map to
 * one of three backgrounds (red, orange or green) plus a Chinese label, and unmatched codes fall
 * to a red default. The same code can get a different color or label depending on the method, so
 * callers must pick the method that matches the list. Context.getDrawable requires API level 21 or
 * later.
 */
package com.jallerio.yongcheuser.utils;

import android.content.Context;
import android.widget.TextView;

import com.jallerio.yongcheuser.R;

/**
 * 根据状态设置状态标签的背景和文字
 */
public class MessageStatueUtils
{
    // 审批状态
    public static void setApprovalStatue(Context context, TextView tv, String approvalState, String subDispatchState)
    {
        // approvalState must be non-null, because a switch on a null String throws
        // NullPointerException. Only codes "0" to "3" are recognised; any other value shows red
        // 状态异常 (abnormal status).
        switch (approvalState)
        {
            // "0" shows pending approval on red, while "1" without sub-state 170 shows the same
            // label on orange.
            case "0":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("待审批");
                break;
            case "1":
                // 子状态为170时显示已撤回
                if ("170".equals(subDispatchState))
                {
                    tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                    tv.setText("已撤回");
                }
                else
                {
                    tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_orange));
                    tv.setText("待审批");
                }
                break;
            case "2":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("已审批");
                break;
            case "3":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已驳回");
                break;
            default:
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("状态异常");
                break;
        }
    }

    // 申请订单状态
    public static void setApplyStatue(Context context, TextView tv, String apFormDispatchState, String subDispatchState)
    {
        // apFormDispatchState must be non-null, since the switch would throw NullPointerException;
        // subDispatchState may be null.
        switch (apFormDispatchState)
        {
            case "10":
                // 子状态为3时显示已驳回
                if ("3".equals(subDispatchState))
                {
                    tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                    tv.setText("已驳回");
                }
                else
                {
                    tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_orange));
                    tv.setText("待审批");
                }
                break;
            // Codes 20, 30 and 40 share the same green approved label.
            case "20":
            case "30":
            case "40":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("已审批");
                break;
            // Codes 50 through 110 step through the trip stages (awaiting dispatch, dispatched,
            // awaiting departure, awaiting boarding, awaiting return, awaiting review, reviewed),
            // all on green.
            case "50":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待派车");
                break;
            case "60":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("已派车");
                break;
            case "70":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待发车");
                break;
            case "80":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待上车");
                break;
            case "90":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待还车");
                break;
            case "100":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待评价");
                break;
            case "110":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("已评价");
                break;
            // Codes 120, 130, 170 and 200 are end states (rejected, returned, cancelled, voided),
            // all on red.
            case "120":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已驳回");
                break;
            case "130":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已退回");
                break;
            case "170":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已取消");
                break;
            case "200":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已作废");
                break;
            default:
                // The fallback label here is 已撤消, whereas the dispatch and return-car methods use
                // 已撤回 for unmatched codes.
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已撤消");
                break;
        }
    }

    // 派车订单状态
    public static void setDispatchStatue(Context context, TextView tv, String dispatchState)
    {
        // dispatchState must be non-null. Codes 10 to 50 all collapse to orange awaiting dispatch;
        // for example, "30", which setApplyStatue shows as approved, shows here as awaiting
        // dispatch.
        switch (dispatchState)
        {
            case "10":
            case "20":
            case "30":
            case "40":
            case "50":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_orange));
                tv.setText("待派车");
                break;
            // From 60 to 110 the labels match setApplyStatue, all on green.
            case "60":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("已派车");
                break;
            case "70":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待发车");
                break;
            case "80":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待上车");
                break;
            case "90":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待还车");
                break;
            case "100":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待评价");
                break;
            case "110":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("已评价");
                break;
            // Red end states from 120 to 200, the same as in setApplyStatue.
            case "120":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已驳回");
                break;
            case "130":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已退回");
                break;
            case "170":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已取消");
                break;
            case "200":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已作废");
                break;
            default:
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已撤回");
                break;
        }
    }


    // 还车订单状态
    public static void setBackCarStatue(Context context, TextView tv, String dispatchState)
    {
        // Same codes and labels as setDispatchStatue, but only the colors differ: codes 10 to 50
        // are green here instead of orange.
        switch (dispatchState)
        {
            case "10":
            case "20":
            case "30":
            case "40":
            case "50":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待派车");
                break;
            case "60":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("已派车");
                break;
            case "70":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待发车");
                break;
            case "80":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待上车");
                break;
            // 90 (awaiting return) is the only orange entry in this method.
            case "90":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_orange));
                tv.setText("待还车");
                break;
            case "100":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待评价");
                break;
            case "110":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("已评价");
                break;
            case "120":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已驳回");
                break;
            case "130":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已退回");
                break;
            case "170":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已取消");
                break;
            case "200":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已作废");
                break;
            default:
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已撤回");
                break;
        }
    }

    // 申请状态
    public static void setAllStatue(Context context, TextView tv, String apFormDispatchState)
    {
        // Takes no sub-state, so "10" always shows orange pending approval, unlike setApplyStatue,
        // where sub-state "3" turns it into rejected. apFormDispatchState must be non-null.
        switch (apFormDispatchState)
        {
            case "10":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_orange));
                tv.setText("待审批");
                break;
            case "20":
            case "30":
            case "40":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("已审批");
                break;
            // Orange marks 10, 50, 70, 80 and 100; green marks 20 to 40, 60, 90 and 110.
            case "50":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_orange));
                tv.setText("待派车");
                break;
            case "60":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("已派车");
                break;
            case "70":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_orange));
                tv.setText("待发车");
                break;
            case "80":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_orange));
                tv.setText("待上车");
                break;
            case "90":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("待还车");
                break;
            case "100":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_orange));
                tv.setText("待评价");
                break;
            // Code 110 is labelled 已完成 (completed) here, where the other methods show 已评价
            // (reviewed).
            case "110":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_green));
                tv.setText("已完成");
                break;
            case "120":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已驳回");
                break;
            case "130":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已退回");
                break;
            case "170":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已取消");
                break;
            case "200":
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已作废");
                break;
            // Unmatched codes show 已撤消 on red, the same fallback as setApplyStatue.
            default:
                tv.setBackground(context.getDrawable(R.mipmap.bg_travel_statues_red));
                tv.setText("已撤消");
                break;
        }
    }
}
