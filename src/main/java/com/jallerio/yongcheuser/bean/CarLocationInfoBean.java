/*
 * Holds one vehicle's position as latitude and longitude strings, plus direction, online flag,
 * speed and run state as ints. It has only getters and setters with no logic, so values come back
 * exactly as set.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

/**
 * 车辆位置信息
 */
public class CarLocationInfoBean extends BaseBean {

    /**
     * online : 是否在线 1在线 0不在线
     * speed : 速度 单位:公里/小时
     * stat : 状态 1运行 0停止
     */

    private int direction;
    /**
     * Coordinates are kept as text, so map code has to parse them and handle null or malformed
     * values itself.
     */
    private String lat;
    private String lng;
    /**
     * Int fields default to 0, so by the codes documented above a record with no values set reads
     * as offline, stopped and at zero speed.
     */
    private int online;
    private int speed;
    private int stat;

    public int getDirection() {
        return direction;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getOnline() {
        return online;
    }

    public int getSpeed() {
        return speed;
    }

    public int getStat() {
        return stat;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }
}
