package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BaseParams;

/**
 * This adds no fields and carries only what BaseParams provides.
 */
public class EnquiryTypeParams extends BaseParams {
}
