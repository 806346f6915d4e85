package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

public class ViolationEnquiryParams extends BaseParams {

    /**
     * mobile : 手机号码
     * lsprefix : 车牌-省份首字符
     * lsnum : 车牌-后缀
     * lstype : 车辆类型
     * frameno : 车架号
     * engineno : 发动机号
     * carorg : 车主身份标识
     */

    public String mobile;
    /**
     * The plate is split in two: lsprefix holds the province first character and lsnum the rest,
     * so both parts must be sent.
     */
    public String lsprefix;
    public String lsnum;
    public String lstype;
    public String frameno;
    public String engineno;
    public String carorg;

}
