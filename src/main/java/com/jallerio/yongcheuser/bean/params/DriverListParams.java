/*
 * Carries only the company id used for the driver list request.
 */
package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

public class DriverListParams extends BaseParams {
    
    /**
     * companyId : 公司id
     */
    
    public String companyId;
}
