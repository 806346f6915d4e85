package com.jallerio.yongcheuser.bean;

import java.io.Serializable;

/**
 * 违章记录: one violation of the enquired car. It carries no id. The list travels to
 * ViolationListActivity inside an Intent, so it is Serializable.
 */
public class ViolationEnquiryBean implements Serializable {
    public String time;// 违章时间
    public String address;// 违章地点
    public String content;// 违章行为
    public String price;// 罚款金额(元)
    public String score;// 扣分
}
