/*
 * Carries the driving licences in data as a list of DrivingLicenseBean items.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.DrivingLicenseBean;

import java.util.List;

/**
 * Driving licences.
 */
public class DrivingLicenseResult extends BaseResult {
    public List<DrivingLicenseBean> data;
}
