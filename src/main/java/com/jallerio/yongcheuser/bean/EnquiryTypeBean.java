/*
 * Code and name pair; unlike the other beans it does not extend BaseBean.
 */
package com.jallerio.yongcheuser.bean;

public class EnquiryTypeBean {

   public String code;
   public String name;
}
