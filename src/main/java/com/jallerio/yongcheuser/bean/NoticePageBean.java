package com.jallerio.yongcheuser.bean;

import java.util.List;

/**
 * One page of notices: the page number, the total count and the page's items.
 */
public class NoticePageBean {
    public int pageNo;
    public int count;
    public List<AppNoticeBean> list;

    public int getCount() {
        return count;
    }

    public List<AppNoticeBean> getList() {
        return list;
    }
}
