/*
 * Carries the device's position in data: latitude and longitude as doubles, plus a readable
 * address string.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;

/**
 * Where a car's device is now.
 */
public class GetPositionResult extends BaseResult {
    public DataBean data;

    public static class DataBean {
        public double lat;
        public double lng;
        public String address;
    }
}
