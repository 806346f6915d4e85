/*
 * Carries the track one level deep: data is a DataBean whose own data field holds the list of
 * lat/lng points.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.PositionHistoryBean;

import java.util.List;

/**
 * A car's track between two times.
 */
public class PositionHistoryResult extends BaseResult {
    public DataBean data;

    public static class DataBean {
        public List<PositionHistoryBean> data;
    }
}
