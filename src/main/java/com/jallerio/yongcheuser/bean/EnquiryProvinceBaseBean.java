/*
 * Top layer of the province response: msg plus a result object.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

public class EnquiryProvinceBaseBean extends BaseBean {

   public EnquiryProvinceSecondBean result;
   public String msg;
}
