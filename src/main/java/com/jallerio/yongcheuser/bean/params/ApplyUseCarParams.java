package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * 去用车的参数类
 */

public class ApplyUseCarParams extends BaseParams {
    /*isCar 是否需要车辆
    goTime 出发时间
    backTime 预计返回时间
    byAddress 集合地点
    carType 车辆类型
    num 搭乘人数
    reason 出差事由
    destination 目的地
    dlat 目的地纬度
    dlng 目的地经度
    blat 集合地点纬度
    blng 集合地点经度
    userId 申请人id*/
    public String goTime;
    public String byAddress;
    /**
     * blat/blng give the meeting point and dlat/dlng the destination; all are Strings, and each
     * latitude must stay paired with its own longitude.
     */
    public String blat;
    public String blng;
    public String carType;
    public String dlat;
    public String reason;
    public String isCar;
    public String backTime;
    public String destination;
    public String num;
    public String dlng;
    public String userId;

}
