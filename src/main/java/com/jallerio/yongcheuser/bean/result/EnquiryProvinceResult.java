/*
 * Carries the provinces for the violation enquiry in data, wrapped in one EnquiryProvinceBaseBean.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.EnquiryProvinceBaseBean;

/**
 * Provinces of the violation enquiry.
 */
public class EnquiryProvinceResult extends BaseResult {
    public EnquiryProvinceBaseBean data;
}
