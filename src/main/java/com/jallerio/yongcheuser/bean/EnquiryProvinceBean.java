/*
 * One entry of EnquiryProvinceSecondBean.data, holding seven string fields from carorg to frameno.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

public class EnquiryProvinceBean extends BaseBean {
    public String carorg;
    public String lsnum;
    public String lsprefix;
    public String province;
    public String engineno;
    public String carorgstatus;
    public String frameno;
}
