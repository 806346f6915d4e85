/*
 * Middle layer: updatemsg and updatetime strings with the data list.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

import java.util.List;

public class EnquiryProvinceSecondBean extends BaseBean {

   public String updatemsg;
   public String updatetime;
   public List<EnquiryProvinceBean> data;
}
