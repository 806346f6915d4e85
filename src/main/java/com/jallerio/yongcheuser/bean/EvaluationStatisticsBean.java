/*
 * Mostly strings, but scoavg is a double while score stays a String.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

public class EvaluationStatisticsBean extends BaseBean {
    public String apply_id;
    public String driveout_id;
    public String score_id;
    public String date;
    public String describe;
    public String driver;
    public String companyName;
    public String licensePlate;
    public String score;
    public double scoavg;
}
