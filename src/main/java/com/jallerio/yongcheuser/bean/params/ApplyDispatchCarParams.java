package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * Codes (brand, orgId, companyId) and the dispatcher's name and number are all plain Strings;
 * nothing here checks that dispatchPer and dispatchPerNo name one person.
 */
public class ApplyDispatchCarParams extends BaseParams {
    /**
     * id : 用车申请的id
     * vehicleType : 车辆类型
     * brand : 品牌code
     * orgId : 所属机构code
     * companyId : 车企code
     * companyName : 车企名称
     * dispatchPer : 指定的调度人姓名
     * dispatchPerNo : 指定的调度人工号
     */
    public String id;
    public String vehicleType;
    public String brand;
    public String orgId;
    public String companyId;
    public String companyName;
    public String dispatchPer;
    public String dispatchPerNo;

}
