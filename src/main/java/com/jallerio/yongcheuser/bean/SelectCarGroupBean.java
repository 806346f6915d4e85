package com.jallerio.yongcheuser.bean;

import java.util.List;

/**
 * A company with its cars, as the car picker lists them. isSelect is kept by the screen.
 */
public class SelectCarGroupBean {
    public String companyId;
    public String companyName;
    public boolean isSelect;
    public List<SelectCarChilderBean> veh;
}
