/*
 * Holds one application record: departure and destination coordinates and addresses, times, order
 * and audit state, and nested company and user records. Most getters return their field unchanged.
 * getCarType turns the stored code into a description by searching the car type list held by
 * BaseApplication, and getCreateDate passes the raw date through TimeUtil.getFinalTime. Both run
 * on every call, and if the shared list is null or lacks the code, the raw code is returned.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseBean;
import com.jallerio.yongcheuser.utils.TimeUtil;

import java.util.List;

public class MyApplyListBean extends BaseBean {

    private String auditState;
    private String backTime;
    private String blat;
    private String blng;
    private String byAddress;
    private String carType;
    private String createDate;
    private String destination;
    private String dlat;
    private String dlng;
    private String genTime;
    private String goTime;
    /**
     * A String here, unlike the boolean isNewRecord in the other beans, so its value must be
     * compared as text.
     */
    private String isNewRecord;
    private String linkName;
    private String num;
    private String orderNo;
    private String orderType;
    private String reason;
    private String remarks;
    private String state;
    /**
     * Its accessors are getUCompany and setUCompany, with the u prefix capitalised.
     */
    private UCompanyBean uCompany;
    private UUserBean uUser;
    private String updateDate;
    /**
     * Public and without accessors, unlike the other fields, so it is read and written directly.
     */
    public String isCar;//是否有派车单


    public String getAuditState() {
        return auditState;
    }

    public String getBackTime() {
        return backTime;
    }

    public String getBlat() {
        return blat;
    }

    public String getBlng() {
        return blng;
    }

    public String getByAddress() {
        return byAddress;
    }

    public String getCarType() {
        // The shared list is fetched again on each call and nothing is cached, so changes to the
        // application's list take effect on the next call.
        List<CarTypeBeanNew> list= BaseApplication.getInstance().getCarTypes();
        // A null list skips the search, and the raw code is returned below.
        if(list!=null){

            for (CarTypeBeanNew ctbn:list) {
                // Null entries and entries with a null value are skipped, so the equals call below
                // cannot throw.
                if(ctbn!=null){
                    if(ctbn.getValue()!=null){
                        // The match is case-sensitive and the first match wins: with carType "2"
                        // and entries valued "1" then "2", the second entry's description is
                        // returned. A null carType never matches, because equals on a non-null
                        // value returns false for null.
                        if(ctbn.getValue().equals(carType)){
                            return ctbn.getDescription();
                        }
                    }
                }

            }
        }
        // Fallback when no entry matched: the stored code itself, which may be null.
        return carType;
    }

    public String getCreateDate() {
        // The getter returns the formatted form while the field keeps whatever setCreateDate
        // stored, so a get after a set need not return the same string.
        return TimeUtil.getFinalTime(createDate);
    }

    public String getDestination() {
        return destination;
    }

    public String getDlat() {
        return dlat;
    }

    public String getDlng() {
        return dlng;
    }

    public String getGenTime() {
        return genTime;
    }

    public String getGoTime() {
        return goTime;
    }

    public String getIsNewRecord() {
        return isNewRecord;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getNum() {
        return num;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getReason() {
        return reason;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getState() {
        return state;
    }

    public UCompanyBean getUCompany() {
        return uCompany;
    }

    public UUserBean getUUser() {
        return uUser;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public void setBlat(String blat) {
        this.blat = blat;
    }

    public void setBlng(String blng) {
        this.blng = blng;
    }

    public void setByAddress(String byAddress) {
        this.byAddress = byAddress;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDlat(String dlat) {
        this.dlat = dlat;
    }

    public void setDlng(String dlng) {
        this.dlng = dlng;
    }

    public void setGenTime(String genTime) {
        this.genTime = genTime;
    }

    public void setGoTime(String goTime) {
        this.goTime = goTime;
    }

    public void setIsNewRecord(String isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUCompany(UCompanyBean uCompany) {
        this.uCompany = uCompany;
    }

    public void setUUser(UUserBean uUser) {
        this.uUser = uUser;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Declares only the isNewRecord string, with its getter and setter.
     */
    public static class UCompanyBean extends BaseBean{

        private String isNewRecord;

        public String getIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(String isNewRecord) {
            this.isNewRecord = isNewRecord;
        }
    }

    /**
     * User details nested in each record, with the admin flags stored as strings like every other
     * field here.
     */
    public static class UUserBean extends BaseBean{

        private String admin;
        private String isAdmin;
        private String isNewRecord;
        private String name;
        private String sex;

        public String getAdmin() {
            return admin;
        }

        public String getIsAdmin() {
            return isAdmin;
        }

        public String getIsNewRecord() {
            return isNewRecord;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public void setAdmin(String admin) {
            this.admin = admin;
        }

        public void setIsAdmin(String isAdmin) {
            this.isAdmin = isAdmin;
        }

        public void setIsNewRecord(String isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
