package com.jallerio.yongcheuser.bean;

import java.util.List;

/**
 * One page of approval tasks: the page number, the total count and the page's items.
 */
public class MyAuditPageBean {
    public int pageNo;
    public int count;
    public List<MyAuditListBean> list;

    public int getCount() {
        return count;
    }

    public List<MyAuditListBean> getList() {
        return list;
    }
}
