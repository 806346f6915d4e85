package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.EnquiryTypeBaseBean;

/**
 * Vehicle types of the violation enquiry.
 */
public class EnquiryTypeResult extends BaseResult {
    public EnquiryTypeBaseBean data;
}
