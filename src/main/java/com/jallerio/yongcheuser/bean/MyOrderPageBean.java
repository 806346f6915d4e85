package com.jallerio.yongcheuser.bean;

import java.util.List;

/**
 * One page of orders: the page number, the total count and the page's items.
 */
public class MyOrderPageBean {
    public int pageNo;
    public int count;
    public List<MyApplyListBean> list;

    public int getCount() {
        return count;
    }

    public List<MyApplyListBean> getList() {
        return list;
    }
}
