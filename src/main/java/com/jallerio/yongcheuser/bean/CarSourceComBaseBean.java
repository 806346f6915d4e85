/*
 * Three strings num1, num2 and num3, with a children1 list of CarSourceComBean entries.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

import java.util.List;

public class CarSourceComBaseBean extends BaseBean {
    public String num1;
    public String num2;
    public String num3;
    public List<CarSourceComBean> children1;

}
