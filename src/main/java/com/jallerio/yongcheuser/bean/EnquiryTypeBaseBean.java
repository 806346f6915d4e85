/*
 * Response wrapper: msg plus a result list of EnquiryTypeBean.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

import java.util.List;

public class EnquiryTypeBaseBean extends BaseBean {

   public String msg;
   public List<EnquiryTypeBean> result;

}
