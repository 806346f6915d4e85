package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.MyApplyListBean;

import java.util.List;

/**
 * The user's orders under way. An item is an order as in the order list.
 */
public class TravelingOrderResult extends BaseResult {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends MyApplyListBean {
    }
}
