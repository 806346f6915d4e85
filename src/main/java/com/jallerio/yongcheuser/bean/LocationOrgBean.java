/*
 * Groups one organization's details with its vehicles, held as LocationCarBean entries in the
 * public children list.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

import java.util.List;

/**
 * @description 车辆位置接口
 */
public class LocationOrgBean extends BaseBean {

    public String addDate;
    public String companyName;
    public String orgId;
    public String orgName;
    public List<LocationCarBean> children;

}
