/*
 * Empty result type that only inherits the fields and behaviour of BaseResult.
 */
package com.jallerio.yongcheuser.bean.select;

import com.jallerio.yongcheuser.base.BaseResult;

public class ApplyInsertResult extends BaseResult {
}
