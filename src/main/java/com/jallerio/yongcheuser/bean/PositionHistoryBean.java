package com.jallerio.yongcheuser.bean;

/**
 * One point of a car's track.
 */
public class PositionHistoryBean {
    public double lat;
    public double lng;
}
