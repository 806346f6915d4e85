/*
 * Carries the ratings in data as a list of ManageRatingBean items.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.ManageRatingBean;

import java.util.List;

/**
 * Ratings.
 */
public class ManageRatingsResult extends BaseResult {
    public List<ManageRatingBean> data;
}
