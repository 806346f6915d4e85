/*
 * Holds one vehicle type entry as six public string fields, with no accessors or logic.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * @description 车辆类型
 */
public class CarVehicleTypeBean extends BaseBean{
    public String describe;
    public String key;
    public String name;
    public String num;
    public String sort;
    public String type;
}
