package com.jallerio.yongcheuser.bean.params;

import com.jallerio.yongcheuser.base.BasePlaceholder;

/**
 * This adds no fields and carries only what BasePlaceholder provides.
 */
public class EnquiryProvinceParams extends BasePlaceholder {
}
