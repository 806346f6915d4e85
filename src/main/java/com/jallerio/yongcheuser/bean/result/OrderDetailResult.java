/*
 * Models an order-detail result as a tree of plain beans: the result carries one DataBean, which
 * holds an order view, a car-level record for that order and a score record, each with its own
 * nested user, company, driver and car beans. The beans share no state and need no call order
 * beyond being filled before they are read. Unset reference fields read as null and unset numeric
 * fields as zero. The one getter that reaches outside its own bean is OrderBeanXX.getCarType,
 * which reads the car type list held by the BaseApplication singleton to turn a stored code into a
 * description. Several nested classes repeat the same field names with different types, for
 * example mileage is a double in OrderBeanXX and OrderCarBean but a String in OrderBeanX and
 * OrderBean, so values must be converted when moved between them.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseBean;
import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.CarTypeBeanNew;

import java.util.List;

/**
 * Adds a single payload object to whatever BaseResult already carries. A result whose payload was
 * never set returns null from getData, so callers must check it before reaching the order, car or
 * score records beneath it. Nothing here validates or fills the payload; it holds exactly the
 * reference given to setData.
 */
public class OrderDetailResult extends BaseResult {

    /**
     * Root of the payload tree; every other bean in this class is reached through it, as
     * data.getOrder(), data.getOrderCar() or data.getOrderScore(), and each of those can be null
     * on its own.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups three sibling records about one order. They are independent references: nothing ties
     * orderCar.getOrder() to order, so the two order views can disagree, and they use different
     * types (OrderBeanX inside the car record, OrderBeanXX here) with different field types for
     * the same names.
     */
    public static class DataBean extends BaseBean {

        /**
         * Main order view and the only class in this tree whose getters convert values; see
         * getCarType, getNum and getState in OrderBeanXX.
         */
        private OrderBeanXX order;
        /**
         * Car-level record for the order, carrying its own nested order view, assigned user,
         * driver, car details and two company beans; none of them are shared with the order field
         * above.
         */
        private OrderCarBean orderCar;
        /**
         * Score record typed OrderScoreBean, whose driver, carInfo and order are objects. It is
         * separate from OrderBeanXX.orderScore, which uses the flatter OrderScoreBeanX where the
         * same three names hold strings, so the two score records can carry different data.
         */
        private OrderScoreBean orderScore;

        public OrderBeanXX getOrder() {
            return order;
        }

        public OrderCarBean getOrderCar() {
            return orderCar;
        }

        public OrderScoreBean getOrderScore() {
            return orderScore;
        }

        public void setOrder(OrderBeanXX order) {
            this.order = order;
        }

        public void setOrderCar(OrderCarBean orderCar) {
            this.orderCar = orderCar;
        }

        public void setOrderScore(OrderScoreBean orderScore) {
            this.orderScore = orderScore;
        }

        /**
         * Order view with typed numbers (int brakes, oils, num, second, state, tired and truns,
         * double mileage) and nested company, user and score objects. Unlike its twins OrderBeanX
         * and OrderBean, three getters here derive their result instead of returning the field:
         * getCarType maps a stored code to a description, and getNum and getState render ints as
         * text, while their setters still take ints.
         */
        public static class OrderBeanXX extends BaseBean {
            private String assTime;
            private String assUserId;
            private String auditState;
            private String backTime;
            private String blat;
            private String blng;
            private int brakes;
            private String byAddress;
            /**
             * Holds the raw code exactly as set; only getCarType translates it, so reading the
             * field inside this class and calling the getter can give different strings for the
             * same bean.
             */
            private String carType;
            private String companyId;
            private String createDate;
            private String destination;
            private String dlat;
            private String dlng;
            private String eDateTime;
            private String genTime;
            private String goTime;
            /**
             * Public and without accessor methods, the only field of this class handled that way,
             * so code reads and writes it directly; it stays null until something assigns it.
             * JavaBeans introspection will not list it as a property because there is no getter or
             * setter for it.
             */
            public String isCar;
            /**
             * Exposed through isIsNewRecord and setIsNewRecord, so JavaBeans introspection strips
             * the is prefix and names the property isNewRecord, matching the field name. The same
             * accessor pair recurs in each bean nested below DataBean, and since the field is a
             * primitive boolean an unset value reads as false.
             */
            private boolean isNewRecord;
            private String linkName;
            /**
             * A double here and in OrderCarBean, but a String in OrderBeanX and OrderBean; copying
             * between them needs Double.parseDouble or String.valueOf, and an unset value here
             * reads as 0.0 rather than null, so a missing mileage and a real zero look the same.
             */
            private double mileage;
            /**
             * Stored as an int but read back as a String through getNum, while setNum still takes
             * an int. An unset num therefore reads as "0", never null or empty, so callers cannot
             * use a null check to detect a missing count.
             */
            private int num;
            private String officeId;
            private int oils;
            private String orderNo;
            /**
             * Holds a nested OrderScoreBeanX object, whereas OrderBeanX and OrderBean keep a plain
             * String under this same name, so code written against one order view does not carry
             * over to the others.
             */
            private OrderScoreBeanX orderScore;
            private String orderType;
            private String reason;
            private String recTime;
            private String recUserId;
            private String remarks;
            private String sDateTime;
            private int second;
            /**
             * Stored as an int and returned as text by getState. OrderCarBean.state and
             * OrderBeanX.state are also ints but their getters return int, and OrderBean.state is
             * a String throughout, so comparing states across views needs a conversion on one
             * side.
             */
            private int state;
            private int tired;
            private int truns;
            /**
             * Typed UCompanyBeanX, the copy nested in this class, not OrderCarBean.UCompanyBean,
             * although both declare the same fields; the two types are unrelated at compile time,
             * so one cannot be assigned to the other. Note also that JavaBeans decapitalization
             * keeps a name whose first two letters are capitals, so getUCompany yields a property
             * named UCompany rather than uCompany, and the same holds for getUUser, getEDateTime
             * and getSDateTime.
             */
            private UCompanyBeanX uCompany;
            /**
             * Typed UUserBeanX from this class; OrderCarBean.UUserBean has the same fields but is
             * a separate type, so converting between them is a field-by-field copy.
             */
            private UUserBeanX uUser;
            private String updateDate;
            private String userEndTime;
            private String userId;
            private String userStartTime;

            public String getAssTime() {
                return assTime;
            }

            public String getAssUserId() {
                return assUserId;
            }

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

            public int getBrakes() {
                return brakes;
            }

            public String getByAddress() {
                return byAddress;
            }

            /**
             * Returns the description of the car type code from the cached car type list,
             * or the raw code if no entry matches.
             */
            public String getCarType() {
                // Fetches the car type list from the application singleton on every call, so the
                // result follows whatever list the singleton holds at that moment; the lookup
                // result is never stored back into carType, and two calls can return different
                // text if that list changes between them.
                List<CarTypeBeanNew> allCarType = BaseApplication.getInstance().getCarTypes();

                // With no list at all the lookup is skipped and the method behaves like a plain
                // accessor, returning the stored code.
                if (allCarType != null) {
                    // Walks the list in order and returns on the first entry whose value matches,
                    // so if two entries share a value the later entry's description is never used.
                    for (CarTypeBeanNew ctbn : allCarType) {
                        // Null entries and entries with a null value are skipped before equals is
                        // called, which keeps the comparison from throwing a NullPointerException.
                        // The inner if that follows has no braces of its own and forms the body of
                        // this one.
                        if (ctbn != null && ctbn.getValue() != null)
                        if (ctbn.getValue().equals(this.carType)) {
                            // Example: for an entry whose value is "2" and a stored carType of
                            // "2", the entry's description is returned instead of "2". Because the
                            // test is getValue().equals(carType), a null carType never matches any
                            // entry and reaches the fallback below.
                            return ctbn.getDescription();
                        }
                    }
                }
                // Reached when there is no list, no entry matches, or carType is null; returns the
                // stored code unchanged, which may itself be null.
                return carType;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCreateDate() {
                return createDate;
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

            /**
             * JavaBeans decapitalization leaves EDateTime as is, because its first two letters are
             * capitals, so property-based tools see EDateTime here while the field is eDateTime;
             * getSDateTime behaves the same way.
             */
            public String getEDateTime() {
                return eDateTime;
            }

            public String getGenTime() {
                return genTime;
            }

            public String getGoTime() {
                return goTime;
            }

            public String getLinkName() {
                return linkName;
            }

            public double getMileage() {
                return mileage;
            }

            /**
             * Renders the int with String.valueOf, so num 12 gives "12" and an unset num gives
             * "0"; the result is never null because the field is primitive.
             */
            public String getNum() {
                return String.valueOf(num);
            }

            public String getOfficeId() {
                return officeId;
            }

            public int getOils() {
                return oils;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public OrderScoreBeanX getOrderScore() {
                return orderScore;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getReason() {
                return reason;
            }

            public String getRecTime() {
                return recTime;
            }

            public String getRecUserId() {
                return recUserId;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getSDateTime() {
                return sDateTime;
            }

            public int getSecond() {
                return second;
            }

            /**
             * Renders the int with String.valueOf, so state 3 gives "3" and an unset state gives
             * "0". Callers comparing states must compare strings, for example
             * "3".equals(getState()), since the getter's type differs from the field's.
             */
            public String getState() {
                return String.valueOf(state);
            }

            public int getTired() {
                return tired;
            }

            public int getTruns() {
                return truns;
            }

            /**
             * Returns the stored reference itself, so changes made through the returned object
             * show up in this bean.
             */
            public UCompanyBeanX getUCompany() {
                return uCompany;
            }

            public UUserBeanX getUUser() {
                return uUser;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getUserEndTime() {
                return userEndTime;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserStartTime() {
                return userStartTime;
            }

            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setAssTime(String assTime) {
                this.assTime = assTime;
            }

            public void setAssUserId(String assUserId) {
                this.assUserId = assUserId;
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

            public void setBrakes(int brakes) {
                this.brakes = brakes;
            }

            public void setByAddress(String byAddress) {
                this.byAddress = byAddress;
            }

            /**
             * Stores the raw code. Passing getCarType() back in would store the translated
             * description, which later lookups then compare against entry values, so a round trip
             * through the getter can change what is stored and what is shown next time.
             */
            public void setCarType(String carType) {
                this.carType = carType;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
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

            public void setEDateTime(String eDateTime) {
                this.eDateTime = eDateTime;
            }

            public void setGenTime(String genTime) {
                this.genTime = genTime;
            }

            public void setGoTime(String goTime) {
                this.goTime = goTime;
            }

            /**
             * Writes the primitive flag behind isIsNewRecord; there is no getIsNewRecord, so tools
             * looking for a get-prefixed accessor will not find one.
             */
            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public void setLinkName(String linkName) {
                this.linkName = linkName;
            }

            public void setMileage(double mileage) {
                this.mileage = mileage;
            }

            /**
             * Takes an int although getNum returns a String; to copy num from one OrderBeanXX to
             * another, parse the getter's result, for example
             * setNum(Integer.parseInt(other.getNum())).
             */
            public void setNum(int num) {
                this.num = num;
            }

            public void setOfficeId(String officeId) {
                this.officeId = officeId;
            }

            public void setOils(int oils) {
                this.oils = oils;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderScore(OrderScoreBeanX orderScore) {
                this.orderScore = orderScore;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setRecTime(String recTime) {
                this.recTime = recTime;
            }

            public void setRecUserId(String recUserId) {
                this.recUserId = recUserId;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setSDateTime(String sDateTime) {
                this.sDateTime = sDateTime;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            /**
             * Same int-versus-String split as setNum: a state of 5 reads back as "5" from
             * getState, and feeding that back needs Integer.parseInt("5").
             */
            public void setState(int state) {
                this.state = state;
            }

            public void setTired(int tired) {
                this.tired = tired;
            }

            public void setTruns(int truns) {
                this.truns = truns;
            }

            public void setUCompany(UCompanyBeanX uCompany) {
                this.uCompany = uCompany;
            }

            public void setUUser(UUserBeanX uUser) {
                this.uUser = uUser;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setUserEndTime(String userEndTime) {
                this.userEndTime = userEndTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserStartTime(String userStartTime) {
                this.userStartTime = userStartTime;
            }

            /**
             * Flat score record nested in an order: driver, carInfo and order are plain strings
             * here, whereas the DataBean-level OrderScoreBean holds objects under those names, so
             * the two score classes cannot be swapped for each other.
             */
            public static class OrderScoreBeanX extends BaseBean {
                private String carInfo;
                private String carInfoId;
                private String content;
                private String createDate;
                private String driver;
                private String driverId;
                /**
                 * The flag fields here and below are strings, so a missing flag reads as null
                 * rather than false and callers must decide how to treat it.
                 */
                private String goodFlag;
                private boolean isNewRecord;
                private String neatFlag;
                /**
                 * A String, so this score record holds no object reference back to the enclosing
                 * OrderBeanXX; any link between them is only in the text stored here.
                 */
                private String order;
                private String remarks;
                /**
                 * Kept as a String like the flags; using it as a number needs a null check and
                 * parsing, and parsing fails with NumberFormatException on text that is not a
                 * number.
                 */
                private String score;
                private String scoreTime;
                private String smellFlag;
                private String stableFlag;
                private String updateDate;

                public String getCarInfo() {
                    return carInfo;
                }

                public String getCarInfoId() {
                    return carInfoId;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getDriver() {
                    return driver;
                }

                public String getDriverId() {
                    return driverId;
                }

                public String getGoodFlag() {
                    return goodFlag;
                }

                public String getNeatFlag() {
                    return neatFlag;
                }

                public String getOrder() {
                    return order;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getScore() {
                    return score;
                }

                public String getScoreTime() {
                    return scoreTime;
                }

                public String getSmellFlag() {
                    return smellFlag;
                }

                public String getStableFlag() {
                    return stableFlag;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setCarInfo(String carInfo) {
                    this.carInfo = carInfo;
                }

                public void setCarInfoId(String carInfoId) {
                    this.carInfoId = carInfoId;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setDriver(String driver) {
                    this.driver = driver;
                }

                public void setDriverId(String driverId) {
                    this.driverId = driverId;
                }

                public void setGoodFlag(String goodFlag) {
                    this.goodFlag = goodFlag;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setNeatFlag(String neatFlag) {
                    this.neatFlag = neatFlag;
                }

                public void setOrder(String order) {
                    this.order = order;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setScoreTime(String scoreTime) {
                    this.scoreTime = scoreTime;
                }

                public void setSmellFlag(String smellFlag) {
                    this.smellFlag = smellFlag;
                }

                public void setStableFlag(String stableFlag) {
                    this.stableFlag = stableFlag;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }
            }

            /**
             * User record attached to OrderBeanXX. It carries both a boolean admin and a String
             * isAdmin; under JavaBeans naming isAdmin() reads the boolean and getIsAdmin() reads
             * the string, so they are separate values that nothing here keeps in step.
             */
            public static class UUserBeanX extends BaseBean {
                private boolean admin;
                private String createDate;
                /**
                 * String kept alongside the boolean admin field; reading one never changes the
                 * other.
                 */
                private String isAdmin;
                private boolean isNewRecord;
                private String loginName;
                /**
                 * Wildcard list, so elements come back as Object and must be cast by the caller;
                 * the getter returns the stored list itself, so changes made through it affect
                 * this bean.
                 */
                private List<?> menuList;
                private String mobile;
                private String name;
                private String oldLoginName;
                private String password;
                private String remarks;
                private String sex;
                private String uCompanyId;
                private String uCompanyName;
                private String updateDate;
                private String useable;

                public String getCreateDate() {
                    return createDate;
                }

                /**
                 * Returns the String field, not the boolean behind isAdmin(); the two can
                 * disagree.
                 */
                public String getIsAdmin() {
                    return isAdmin;
                }

                public String getLoginName() {
                    return loginName;
                }

                public List<?> getMenuList() {
                    return menuList;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getName() {
                    return name;
                }

                public String getOldLoginName() {
                    return oldLoginName;
                }

                public String getPassword() {
                    return password;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getSex() {
                    return sex;
                }

                public String getUCompanyId() {
                    return uCompanyId;
                }

                public String getUCompanyName() {
                    return uCompanyName;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public String getUseable() {
                    return useable;
                }

                /**
                 * Reads the boolean admin field, not the String isAdmin field returned by
                 * getIsAdmin, despite the shared name.
                 */
                public boolean isAdmin() {
                    return admin;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setAdmin(boolean admin) {
                    this.admin = admin;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setIsAdmin(String isAdmin) {
                    this.isAdmin = isAdmin;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setLoginName(String loginName) {
                    this.loginName = loginName;
                }

                public void setMenuList(List<?> menuList) {
                    this.menuList = menuList;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOldLoginName(String oldLoginName) {
                    this.oldLoginName = oldLoginName;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setUCompanyId(String uCompanyId) {
                    this.uCompanyId = uCompanyId;
                }

                public void setUCompanyName(String uCompanyName) {
                    this.uCompanyName = uCompanyName;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public void setUseable(String useable) {
                    this.useable = useable;
                }
            }

            /**
             * Company record for OrderBeanXX. Every field except isNewRecord is a String,
             * including the fields named as dates, so sorting or comparing them depends on their
             * text format rather than on date order.
             */
            public static class UCompanyBeanX extends BaseBean {
                private String address;
                private String area;
                private String beginSignDate;
                private String createDate;
                private String endSignDate;
                private boolean isNewRecord;
                private String name;
                private String remarks;
                private String signDate;
                private String updateDate;

                public String getAddress() {
                    return address;
                }

                public String getArea() {
                    return area;
                }

                public String getBeginSignDate() {
                    return beginSignDate;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getEndSignDate() {
                    return endSignDate;
                }

                public String getName() {
                    return name;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getSignDate() {
                    return signDate;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public void setBeginSignDate(String beginSignDate) {
                    this.beginSignDate = beginSignDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setEndSignDate(String endSignDate) {
                    this.endSignDate = endSignDate;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setSignDate(String signDate) {
                    this.signDate = signDate;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }
            }
        }

        /**
         * Car-level record for the order. It nests its own order view (OrderBeanX, mostly
         * strings), the assigned user, driver, car and two company beans, and repeats several
         * counters from OrderBeanXX as plain ints with plain int getters, with no text conversion.
         */
        public static class OrderCarBean extends BaseBean {
            private String assTime;
            private AssUserBean assUser;
            private String assUserId;
            private int brakes;
            /**
             * The field name differs from its accessors getDriver and setDriver, so JavaBeans
             * introspection sees a property called driver while anything that reads fields by name
             * sees carDriver.
             */
            private DriverBeanX carDriver;
            /**
             * Typed CarInfoBeanX; the same car shape appears as CarInfoBean under OrderScoreBean,
             * but the two classes are separate and only CarInfoBeanX extends BaseBean.
             */
            private CarInfoBeanX carInfo;
            private String carInfoId;
            private String carPlate;
            /**
             * Uses CompanyBean, a fuller company record than the UCompanyBean held in uCompany
             * below; both can be set at once and nothing keeps them consistent.
             */
            private CompanyBean company;
            private String companyId;
            private String createDate;
            private String driverId;
            private String driverName;
            private String endTime;
            private boolean isNewRecord;
            /**
             * A double, matching OrderBeanXX.mileage; the nested order's mileage is a String, so
             * comparing the two needs Double.parseDouble on that side first.
             */
            private double mileage;
            private int oils;
            /**
             * Nested order view of type OrderBeanX, whose counters such as brakes, oils and
             * mileage are strings, unlike the ints and double on this bean.
             */
            private OrderBeanX order;
            private String orderId;
            private String remarks;
            private int second;
            private String startTime;
            /**
             * An int with an int getter here, unlike OrderBeanXX where getState returns text; an
             * unset state reads as 0.
             */
            private int state;
            private int tired;
            private int truns;
            /**
             * Resolves to OrderCarBean.UCompanyBean. Inside OrderBeanX a field of the same name
             * resolves to the private UUCompanyBean instead, so the two uCompany getters return
             * different types.
             */
            private UCompanyBean uCompany;
            /**
             * Resolves to OrderCarBean.UUserBean; OrderBeanX declares a private class with the
             * same simple name that shadows this one only inside OrderBeanX.
             */
            private UUserBean uUser;
            private String updateDate;

            public String getAssTime() {
                return assTime;
            }

            public AssUserBean getAssUser() {
                return assUser;
            }

            public String getAssUserId() {
                return assUserId;
            }

            public int getBrakes() {
                return brakes;
            }

            public CarInfoBeanX getCarInfo() {
                return carInfo;
            }

            public String getCarInfoId() {
                return carInfoId;
            }

            public String getCarPlate() {
                return carPlate;
            }

            public CompanyBean getCompany() {
                return company;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCreateDate() {
                return createDate;
            }

            /**
             * Returns the carDriver field; the accessor pair is named driver, so property-based
             * code and field-based code see different names for the same value.
             */
            public DriverBeanX getDriver() {
                return carDriver;
            }

            public String getDriverId() {
                return driverId;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getEndTime() {
                return endTime;
            }

            /**
             * Returns the double as stored; an unset mileage gives 0.0.
             */
            public double getMileage() {
                return mileage;
            }

            public int getOils() {
                return oils;
            }

            public OrderBeanX getOrder() {
                return order;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getSecond() {
                return second;
            }

            public String getStartTime() {
                return startTime;
            }

            /**
             * Returns the raw int, so callers used to OrderBeanXX.getState, which returns text,
             * must convert before comparing, for example String.valueOf(getState()).
             */
            public int getState() {
                return state;
            }

            public int getTired() {
                return tired;
            }

            public int getTruns() {
                return truns;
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

            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setAssTime(String assTime) {
                this.assTime = assTime;
            }

            public void setAssUser(AssUserBean assUser) {
                this.assUser = assUser;
            }

            public void setAssUserId(String assUserId) {
                this.assUserId = assUserId;
            }

            public void setBrakes(int brakes) {
                this.brakes = brakes;
            }

            public void setCarInfo(CarInfoBeanX carInfo) {
                this.carInfo = carInfo;
            }

            public void setCarInfoId(String carInfoId) {
                this.carInfoId = carInfoId;
            }

            public void setCarPlate(String carPlate) {
                this.carPlate = carPlate;
            }

            public void setCompany(CompanyBean company) {
                this.company = company;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * Writes carDriver; there is no setCarDriver, so code looking for an accessor matching
             * the field name finds none.
             */
            public void setDriver(DriverBeanX driver) {
                this.carDriver = driver;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public void setMileage(double mileage) {
                this.mileage = mileage;
            }

            public void setOils(int oils) {
                this.oils = oils;
            }

            public void setOrder(OrderBeanX order) {
                this.order = order;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTired(int tired) {
                this.tired = tired;
            }

            public void setTruns(int truns) {
                this.truns = truns;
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
             * Order view nested in OrderCarBean. Its field names match OrderBeanXX, but most
             * counters are strings, num and state stay ints with int getters, orderScore is a
             * String, and getCarType returns the raw code with no lookup. Its user and company
             * fields use two private classes declared inside it.
             */
            public static class OrderBeanX extends BaseBean {
                private String assTime;
                private String assUserId;
                private String auditState;
                private String backTime;
                private String blat;
                private String blng;
                /**
                 * A String here but an int in OrderBeanXX and OrderCarBean; oils, second, tired,
                 * truns and mileage in this class are strings as well, so arithmetic on any of
                 * them needs parsing first.
                 */
                private String brakes;
                private String byAddress;
                private String carType;
                private String companyId;
                private String createDate;
                private String destination;
                private String dlat;
                private String dlng;
                private String eDateTime;
                private String genTime;
                private String goTime;
                private boolean isNewRecord;
                private String linkName;
                private String mileage;
                /**
                 * Stays an int with an int getter, unlike OrderBeanXX where getNum returns text
                 * and OrderBean where num is a String; an unset num reads as 0.
                 */
                private int num;
                private String officeId;
                private String oils;
                private String orderNo;
                /**
                 * A plain String; OrderBeanXX holds an OrderScoreBeanX object under this name, so
                 * the two order views cannot share code that reads it.
                 */
                private String orderScore;
                private String orderType;
                private String reason;
                private String recTime;
                private String recUserId;
                private String remarks;
                private String sDateTime;
                private String second;
                /**
                 * An int with an int getter, matching OrderCarBean.state but not OrderBeanXX,
                 * whose getter returns text.
                 */
                private int state;
                private String tired;
                private String truns;
                /**
                 * UUCompanyBean is private to this class; code outside OrderDetailResult cannot
                 * name the type and can hold the result of getUCompany only through a supertype
                 * such as BaseBean or Object.
                 */
                private UUCompanyBean uCompany;
                /**
                 * Resolves to the private UUserBean declared below, which shadows
                 * OrderCarBean.UUserBean within this class; the two share a simple name but have
                 * different fields and field types.
                 */
                private UUserBean uUser;
                private String updateDate;
                private String userEndTime;
                private String userId;
                private String userStartTime;

                public String getAssTime() {
                    return assTime;
                }

                public String getAssUserId() {
                    return assUserId;
                }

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

                public String getBrakes() {
                    return brakes;
                }

                public String getByAddress() {
                    return byAddress;
                }

                /**
                 * Returns the stored code as is; only OrderBeanXX.getCarType looks codes up in the
                 * application's car type list, so the same code can read differently depending on
                 * which order view is used.
                 */
                public String getCarType() {
                    return carType;
                }

                public String getCompanyId() {
                    return companyId;
                }

                public String getCreateDate() {
                    return createDate;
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

                public String getEDateTime() {
                    return eDateTime;
                }

                public String getGenTime() {
                    return genTime;
                }

                public String getGoTime() {
                    return goTime;
                }

                public String getLinkName() {
                    return linkName;
                }

                public String getMileage() {
                    return mileage;
                }

                /**
                 * Returns the int unchanged; an unset num reads as 0.
                 */
                public int getNum() {
                    return num;
                }

                public String getOfficeId() {
                    return officeId;
                }

                public String getOils() {
                    return oils;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getOrderScore() {
                    return orderScore;
                }

                public String getOrderType() {
                    return orderType;
                }

                public String getReason() {
                    return reason;
                }

                public String getRecTime() {
                    return recTime;
                }

                public String getRecUserId() {
                    return recUserId;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getSDateTime() {
                    return sDateTime;
                }

                public String getSecond() {
                    return second;
                }

                /**
                 * Returns the int unchanged, unlike OrderBeanXX.getState which converts to text.
                 */
                public int getState() {
                    return state;
                }

                public String getTired() {
                    return tired;
                }

                public String getTruns() {
                    return truns;
                }

                public UUCompanyBean getUCompany() {
                    return uCompany;
                }

                /**
                 * Public method whose return type is the private UUserBean declared below, so
                 * callers outside OrderDetailResult can only use the result through BaseBean or
                 * Object.
                 */
                public UUserBean getUUser() {
                    return uUser;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public String getUserEndTime() {
                    return userEndTime;
                }

                public String getUserId() {
                    return userId;
                }

                public String getUserStartTime() {
                    return userStartTime;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setAssTime(String assTime) {
                    this.assTime = assTime;
                }

                public void setAssUserId(String assUserId) {
                    this.assUserId = assUserId;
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

                public void setBrakes(String brakes) {
                    this.brakes = brakes;
                }

                public void setByAddress(String byAddress) {
                    this.byAddress = byAddress;
                }

                public void setCarType(String carType) {
                    this.carType = carType;
                }

                public void setCompanyId(String companyId) {
                    this.companyId = companyId;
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

                public void setEDateTime(String eDateTime) {
                    this.eDateTime = eDateTime;
                }

                public void setGenTime(String genTime) {
                    this.genTime = genTime;
                }

                public void setGoTime(String goTime) {
                    this.goTime = goTime;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setLinkName(String linkName) {
                    this.linkName = linkName;
                }

                public void setMileage(String mileage) {
                    this.mileage = mileage;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setOfficeId(String officeId) {
                    this.officeId = officeId;
                }

                public void setOils(String oils) {
                    this.oils = oils;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public void setOrderScore(String orderScore) {
                    this.orderScore = orderScore;
                }

                public void setOrderType(String orderType) {
                    this.orderType = orderType;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public void setRecTime(String recTime) {
                    this.recTime = recTime;
                }

                public void setRecUserId(String recUserId) {
                    this.recUserId = recUserId;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setSDateTime(String sDateTime) {
                    this.sDateTime = sDateTime;
                }

                public void setSecond(String second) {
                    this.second = second;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public void setTired(String tired) {
                    this.tired = tired;
                }

                public void setTruns(String truns) {
                    this.truns = truns;
                }

                public void setUCompany(UUCompanyBean uCompany) {
                    this.uCompany = uCompany;
                }

                public void setUUser(UUserBean uUser) {
                    this.uUser = uUser;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public void setUserEndTime(String userEndTime) {
                    this.userEndTime = userEndTime;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUserStartTime(String userStartTime) {
                    this.userStartTime = userStartTime;
                }

                /**
                 * Private user record for OrderBeanX.uUser. Apart from mobile, name and
                 * isNewRecord its fields are typed Object, so values come back untyped and need
                 * instanceof checks or casts; it has no admin or menuList fields, unlike the
                 * public UUserBean in OrderCarBean.
                 */
                private static class UUserBean extends BaseBean {
                    /**
                     * Object-typed: whatever value is assigned is kept as given, so a caller
                     * cannot assume a String here or in the other Object fields below.
                     */
                    private Object createDate;
                    private Object isAdmin;
                    private boolean isNewRecord;
                    private Object loginName;
                    /**
                     * mobile and name are the only String fields in this class, so they can be
                     * used as text without a cast.
                     */
                    private String mobile;
                    private String name;
                    private Object oldLoginName;
                    private Object password;
                    private Object remarks;
                    private Object sex;
                    private Object uCompanyId;
                    private Object uCompanyName;
                    private Object updateDate;
                    private Object useable;

                    public Object getCreateDate() {
                        return createDate;
                    }

                    public Object getIsAdmin() {
                        return isAdmin;
                    }

                    public Object getLoginName() {
                        return loginName;
                    }

                    public String getMobile() {
                        return mobile;
                    }

                    public String getName() {
                        return name;
                    }

                    public Object getOldLoginName() {
                        return oldLoginName;
                    }

                    public Object getPassword() {
                        return password;
                    }

                    public Object getRemarks() {
                        return remarks;
                    }

                    public Object getSex() {
                        return sex;
                    }

                    public Object getUCompanyId() {
                        return uCompanyId;
                    }

                    public Object getUCompanyName() {
                        return uCompanyName;
                    }

                    public Object getUpdateDate() {
                        return updateDate;
                    }

                    public Object getUseable() {
                        return useable;
                    }

                    public boolean isIsNewRecord() {
                        return isNewRecord;
                    }

                    public void setCreateDate(Object createDate) {
                        this.createDate = createDate;
                    }

                    public void setIsAdmin(Object isAdmin) {
                        this.isAdmin = isAdmin;
                    }

                    public void setIsNewRecord(boolean isNewRecord) {
                        this.isNewRecord = isNewRecord;
                    }

                    public void setLoginName(Object loginName) {
                        this.loginName = loginName;
                    }

                    public void setMobile(String mobile) {
                        this.mobile = mobile;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setOldLoginName(Object oldLoginName) {
                        this.oldLoginName = oldLoginName;
                    }

                    public void setPassword(Object password) {
                        this.password = password;
                    }

                    public void setRemarks(Object remarks) {
                        this.remarks = remarks;
                    }

                    public void setSex(Object sex) {
                        this.sex = sex;
                    }

                    public void setUCompanyId(Object uCompanyId) {
                        this.uCompanyId = uCompanyId;
                    }

                    public void setUCompanyName(Object uCompanyName) {
                        this.uCompanyName = uCompanyName;
                    }

                    public void setUpdateDate(Object updateDate) {
                        this.updateDate = updateDate;
                    }

                    public void setUseable(Object useable) {
                        this.useable = useable;
                    }
                }

                /**
                 * Private company record for OrderBeanX.uCompany. Only address and name are
                 * strings; the other fields except isNewRecord are Object, so callers must check
                 * types before treating them as text.
                 */
                private static class UUCompanyBean extends BaseBean {
                    /**
                     * address and name are the only String fields here; the rest need a cast or
                     * instanceof check before use as text.
                     */
                    private String address;
                    private Object area;
                    private Object beginSignDate;
                    private Object createDate;
                    private Object endSignDate;
                    private boolean isNewRecord;
                    private String name;
                    private Object remarks;
                    private Object signDate;
                    private Object updateDate;

                    public String getAddress() {
                        return address;
                    }

                    public Object getArea() {
                        return area;
                    }

                    public Object getBeginSignDate() {
                        return beginSignDate;
                    }

                    public Object getCreateDate() {
                        return createDate;
                    }

                    public Object getEndSignDate() {
                        return endSignDate;
                    }

                    public String getName() {
                        return name;
                    }

                    public Object getRemarks() {
                        return remarks;
                    }

                    public Object getSignDate() {
                        return signDate;
                    }

                    public Object getUpdateDate() {
                        return updateDate;
                    }

                    public boolean isIsNewRecord() {
                        return isNewRecord;
                    }

                    public void setAddress(String address) {
                        this.address = address;
                    }

                    public void setArea(Object area) {
                        this.area = area;
                    }

                    public void setBeginSignDate(Object beginSignDate) {
                        this.beginSignDate = beginSignDate;
                    }

                    public void setCreateDate(Object createDate) {
                        this.createDate = createDate;
                    }

                    public void setEndSignDate(Object endSignDate) {
                        this.endSignDate = endSignDate;
                    }

                    public void setIsNewRecord(boolean isNewRecord) {
                        this.isNewRecord = isNewRecord;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setRemarks(Object remarks) {
                        this.remarks = remarks;
                    }

                    public void setSignDate(Object signDate) {
                        this.signDate = signDate;
                    }

                    public void setUpdateDate(Object updateDate) {
                        this.updateDate = updateDate;
                    }
                }
            }

            /**
             * Driver record held by OrderCarBean.carDriver. Every field except isNewRecord is a
             * String, including state and orderNum, so numeric use requires parsing and a null
             * check.
             */
            public static class DriverBeanX extends BaseBean {
                private String cardId;
                private String company;
                private String createDate;
                private String drivingAttach;
                private String drivingCar;
                private String drivingDate;
                private String endDate;
                private String healthProve;
                /**
                 * Private with accessors here, while OrderBeanXX exposes a field of the same name
                 * publicly and without any accessor.
                 */
                private String isCar;
                private boolean isNewRecord;
                private String mobile;
                private String name;
                /**
                 * A String, so a count held here must be parsed before arithmetic, and parsing
                 * throws NumberFormatException on text that is not an integer.
                 */
                private String orderNum;
                /**
                 * A String, unlike the OrderScoreBeanX object that OrderBeanXX keeps under this
                 * name.
                 */
                private String orderScore;
                private String remarks;
                private String sex;
                private String startDate;
                /**
                 * A String here, while OrderCarBean and OrderBeanX keep state as an int; comparing
                 * them needs a conversion on one side.
                 */
                private String state;
                private String updateDate;
                /**
                 * A plain String, not one of the user objects held elsewhere in this tree.
                 */
                private String user;

                public String getCardId() {
                    return cardId;
                }

                public String getCompany() {
                    return company;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getDrivingAttach() {
                    return drivingAttach;
                }

                public String getDrivingCar() {
                    return drivingCar;
                }

                public String getDrivingDate() {
                    return drivingDate;
                }

                public String getEndDate() {
                    return endDate;
                }

                public String getHealthProve() {
                    return healthProve;
                }

                public String getIsCar() {
                    return isCar;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getName() {
                    return name;
                }

                public String getOrderNum() {
                    return orderNum;
                }

                public String getOrderScore() {
                    return orderScore;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getSex() {
                    return sex;
                }

                public String getStartDate() {
                    return startDate;
                }

                public String getState() {
                    return state;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public String getUser() {
                    return user;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setDrivingAttach(String drivingAttach) {
                    this.drivingAttach = drivingAttach;
                }

                public void setDrivingCar(String drivingCar) {
                    this.drivingCar = drivingCar;
                }

                public void setDrivingDate(String drivingDate) {
                    this.drivingDate = drivingDate;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public void setHealthProve(String healthProve) {
                    this.healthProve = healthProve;
                }

                public void setIsCar(String isCar) {
                    this.isCar = isCar;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOrderNum(String orderNum) {
                    this.orderNum = orderNum;
                }

                public void setOrderScore(String orderScore) {
                    this.orderScore = orderScore;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public void setUser(String user) {
                    this.user = user;
                }
            }

            /**
             * Car record held by OrderCarBean.carInfo. Every field is a String except isNewRecord
             * and totalMileage, which is an int; its field list matches CarInfoBean under
             * OrderScoreBean.
             */
            public static class CarInfoBeanX extends BaseBean {
                private String brand;
                /**
                 * A String here, while OrderCarBean uses the same name for a DriverBeanX field.
                 */
                private String carDriver;
                private String carPlate;
                private String company;
                private String createDate;
                private String engineNo;
                private String factoryDate;
                private String imei;
                private boolean isNewRecord;
                private String isUse;
                private String name;
                private String obd;
                private String outvol;
                /**
                 * A String, whereas totalMileage below is an int; combining the two needs parsing,
                 * and Integer.parseInt throws NumberFormatException on text with a decimal point
                 * such as "12.5".
                 */
                private String platformMileage;
                private String propertyUnit;
                private String remarks;
                private String seatNum;
                private String soutvol;
                private String state;
                /**
                 * An int, so an unset value reads as 0 and cannot be told apart from a real zero.
                 */
                private int totalMileage;
                private String type;
                private String updateDate;
                private String veType;
                private String vinNo;

                public String getBrand() {
                    return brand;
                }

                public String getCarDriver() {
                    return carDriver;
                }

                public String getCarPlate() {
                    return carPlate;
                }

                public String getCompany() {
                    return company;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getEngineNo() {
                    return engineNo;
                }

                public String getFactoryDate() {
                    return factoryDate;
                }

                public String getImei() {
                    return imei;
                }

                public String getIsUse() {
                    return isUse;
                }

                public String getName() {
                    return name;
                }

                public String getObd() {
                    return obd;
                }

                public String getOutvol() {
                    return outvol;
                }

                public String getPlatformMileage() {
                    return platformMileage;
                }

                public String getPropertyUnit() {
                    return propertyUnit;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getSeatNum() {
                    return seatNum;
                }

                public String getSoutvol() {
                    return soutvol;
                }

                public String getState() {
                    return state;
                }

                public int getTotalMileage() {
                    return totalMileage;
                }

                public String getType() {
                    return type;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public String getVeType() {
                    return veType;
                }

                public String getVinNo() {
                    return vinNo;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public void setCarDriver(String carDriver) {
                    this.carDriver = carDriver;
                }

                public void setCarPlate(String carPlate) {
                    this.carPlate = carPlate;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setEngineNo(String engineNo) {
                    this.engineNo = engineNo;
                }

                public void setFactoryDate(String factoryDate) {
                    this.factoryDate = factoryDate;
                }

                public void setImei(String imei) {
                    this.imei = imei;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setIsUse(String isUse) {
                    this.isUse = isUse;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setObd(String obd) {
                    this.obd = obd;
                }

                public void setOutvol(String outvol) {
                    this.outvol = outvol;
                }

                public void setPlatformMileage(String platformMileage) {
                    this.platformMileage = platformMileage;
                }

                public void setPropertyUnit(String propertyUnit) {
                    this.propertyUnit = propertyUnit;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setSeatNum(String seatNum) {
                    this.seatNum = seatNum;
                }

                public void setSoutvol(String soutvol) {
                    this.soutvol = soutvol;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setTotalMileage(int totalMileage) {
                    this.totalMileage = totalMileage;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public void setVeType(String veType) {
                    this.veType = veType;
                }

                public void setVinNo(String vinNo) {
                    this.vinNo = vinNo;
                }
            }

            /**
             * Fuller company record for OrderCarBean.company, with contact, hierarchy and ordering
             * fields; sort is the only numeric field and isNewRecord the only boolean, every other
             * field is a String.
             */
            public static class CompanyBean extends BaseBean {
                private String address;
                private String area;
                /**
                 * Despite the list-like name it is a single String, so any list it holds must be
                 * split or parsed by the caller.
                 */
                private String childDeptList;
                private String code;
                private String createDate;
                private String deputyPerson;
                private String email;
                private String fax;
                private String grade;
                private boolean isNewRecord;
                private String master;
                private String name;
                private String parentId;
                /**
                 * A String rather than a collection, kept next to parentId with nothing here
                 * checking that the two agree.
                 */
                private String parentIds;
                private String phone;
                private String primaryPerson;
                private String remarks;
                /**
                 * An int, so an unset sort reads as 0 and ties with any real entry whose sort is
                 * 0.
                 */
                private int sort;
                private String type;
                private String updateDate;
                private String useable;
                private String zipCode;

                public String getAddress() {
                    return address;
                }

                public String getArea() {
                    return area;
                }

                public String getChildDeptList() {
                    return childDeptList;
                }

                public String getCode() {
                    return code;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getDeputyPerson() {
                    return deputyPerson;
                }

                public String getEmail() {
                    return email;
                }

                public String getFax() {
                    return fax;
                }

                public String getGrade() {
                    return grade;
                }

                public String getMaster() {
                    return master;
                }

                public String getName() {
                    return name;
                }

                public String getParentId() {
                    return parentId;
                }

                public String getParentIds() {
                    return parentIds;
                }

                public String getPhone() {
                    return phone;
                }

                public String getPrimaryPerson() {
                    return primaryPerson;
                }

                public String getRemarks() {
                    return remarks;
                }

                public int getSort() {
                    return sort;
                }

                public String getType() {
                    return type;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public String getUseable() {
                    return useable;
                }

                public String getZipCode() {
                    return zipCode;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public void setChildDeptList(String childDeptList) {
                    this.childDeptList = childDeptList;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setDeputyPerson(String deputyPerson) {
                    this.deputyPerson = deputyPerson;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setFax(String fax) {
                    this.fax = fax;
                }

                public void setGrade(String grade) {
                    this.grade = grade;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setMaster(String master) {
                    this.master = master;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public void setParentIds(String parentIds) {
                    this.parentIds = parentIds;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setPrimaryPerson(String primaryPerson) {
                    this.primaryPerson = primaryPerson;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public void setUseable(String useable) {
                    this.useable = useable;
                }

                public void setZipCode(String zipCode) {
                    this.zipCode = zipCode;
                }
            }

            /**
             * User record held by OrderCarBean.assUser, with login and contact fields; DriverBean
             * under OrderScoreBean declares the same fields, but only this class extends BaseBean.
             */
            public static class AssUserBean extends BaseBean {
                /**
                 * Read through isAdmin(); this class has no String isAdmin field, unlike UUserBean
                 * and UUserBeanX.
                 */
                private boolean admin;
                private String createDate;
                private String email;
                private boolean isNewRecord;
                private String loginDate;
                private String loginFlag;
                private String loginIp;
                private String loginName;
                private String mobile;
                private String name;
                private String newPassword;
                private String no;
                private String officeId;
                private String oldLoginDate;
                private String oldLoginIp;
                private String oldLoginName;
                private String phone;
                private String photo;
                private String remarks;
                private String sex;
                private String updateDate;
                /**
                 * A boolean with the is-prefixed getter isUserFlag, so JavaBeans naming gives the
                 * property userFlag, and an unset value reads as false.
                 */
                private boolean userFlag;
                private String userType;
                private String wechatcode;

                public String getCreateDate() {
                    return createDate;
                }

                public String getEmail() {
                    return email;
                }

                public String getLoginDate() {
                    return loginDate;
                }

                public String getLoginFlag() {
                    return loginFlag;
                }

                public String getLoginIp() {
                    return loginIp;
                }

                public String getLoginName() {
                    return loginName;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getName() {
                    return name;
                }

                public String getNewPassword() {
                    return newPassword;
                }

                public String getNo() {
                    return no;
                }

                public String getOfficeId() {
                    return officeId;
                }

                public String getOldLoginDate() {
                    return oldLoginDate;
                }

                public String getOldLoginIp() {
                    return oldLoginIp;
                }

                public String getOldLoginName() {
                    return oldLoginName;
                }

                public String getPhone() {
                    return phone;
                }

                public String getPhoto() {
                    return photo;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getSex() {
                    return sex;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public String getUserType() {
                    return userType;
                }

                public String getWechatcode() {
                    return wechatcode;
                }

                public boolean isAdmin() {
                    return admin;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public boolean isUserFlag() {
                    return userFlag;
                }

                public void setAdmin(boolean admin) {
                    this.admin = admin;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setLoginDate(String loginDate) {
                    this.loginDate = loginDate;
                }

                public void setLoginFlag(String loginFlag) {
                    this.loginFlag = loginFlag;
                }

                public void setLoginIp(String loginIp) {
                    this.loginIp = loginIp;
                }

                public void setLoginName(String loginName) {
                    this.loginName = loginName;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNewPassword(String newPassword) {
                    this.newPassword = newPassword;
                }

                public void setNo(String no) {
                    this.no = no;
                }

                public void setOfficeId(String officeId) {
                    this.officeId = officeId;
                }

                public void setOldLoginDate(String oldLoginDate) {
                    this.oldLoginDate = oldLoginDate;
                }

                public void setOldLoginIp(String oldLoginIp) {
                    this.oldLoginIp = oldLoginIp;
                }

                public void setOldLoginName(String oldLoginName) {
                    this.oldLoginName = oldLoginName;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public void setUserFlag(boolean userFlag) {
                    this.userFlag = userFlag;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }

                public void setWechatcode(String wechatcode) {
                    this.wechatcode = wechatcode;
                }
            }

            /**
             * Company record for OrderCarBean.uCompany; it declares the same fields as
             * UCompanyBeanX under OrderBeanXX, so converting between them is a field-by-field
             * copy.
             */
            public static class UCompanyBean extends BaseBean {
                private String address;
                private String area;
                private String beginSignDate;
                private String createDate;
                private String endSignDate;
                private boolean isNewRecord;
                private String name;
                private String remarks;
                private String signDate;
                private String updateDate;

                public String getAddress() {
                    return address;
                }

                public String getArea() {
                    return area;
                }

                public String getBeginSignDate() {
                    return beginSignDate;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getEndSignDate() {
                    return endSignDate;
                }

                public String getName() {
                    return name;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getSignDate() {
                    return signDate;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public void setBeginSignDate(String beginSignDate) {
                    this.beginSignDate = beginSignDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setEndSignDate(String endSignDate) {
                    this.endSignDate = endSignDate;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setSignDate(String signDate) {
                    this.signDate = signDate;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }
            }

            /**
             * Public user record for OrderCarBean.uUser. Inside OrderBeanX the simple name
             * UUserBean refers to that class's private copy instead, so there this type must be
             * written as OrderCarBean.UUserBean.
             */
            public static class UUserBean extends BaseBean {
                private boolean admin;
                private String createDate;
                private String isAdmin;
                private boolean isNewRecord;
                private String loginName;
                /**
                 * Same wildcard list as UUserBeanX.menuList; the getter returns the stored
                 * reference, so elements need casting and changes through it reach this bean.
                 */
                private List<?> menuList;
                private String mobile;
                private String name;
                private String oldLoginName;
                private String password;
                private String remarks;
                private String sex;
                private String uCompanyId;
                private String uCompanyName;
                private String updateDate;
                private String useable;

                public String getCreateDate() {
                    return createDate;
                }

                /**
                 * Returns the String isAdmin field; the boolean admin field is read through
                 * isAdmin() and the two are not linked.
                 */
                public String getIsAdmin() {
                    return isAdmin;
                }

                public String getLoginName() {
                    return loginName;
                }

                public List<?> getMenuList() {
                    return menuList;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getName() {
                    return name;
                }

                public String getOldLoginName() {
                    return oldLoginName;
                }

                public String getPassword() {
                    return password;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getSex() {
                    return sex;
                }

                public String getUCompanyId() {
                    return uCompanyId;
                }

                public String getUCompanyName() {
                    return uCompanyName;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public String getUseable() {
                    return useable;
                }

                /**
                 * Reads the boolean admin field, separate from the String returned by getIsAdmin.
                 */
                public boolean isAdmin() {
                    return admin;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setAdmin(boolean admin) {
                    this.admin = admin;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setIsAdmin(String isAdmin) {
                    this.isAdmin = isAdmin;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setLoginName(String loginName) {
                    this.loginName = loginName;
                }

                public void setMenuList(List<?> menuList) {
                    this.menuList = menuList;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOldLoginName(String oldLoginName) {
                    this.oldLoginName = oldLoginName;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setUCompanyId(String uCompanyId) {
                    this.uCompanyId = uCompanyId;
                }

                public void setUCompanyName(String uCompanyName) {
                    this.uCompanyName = uCompanyName;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public void setUseable(String useable) {
                    this.useable = useable;
                }
            }
        }

        /**
         * Score record at DataBean level. Unlike OrderScoreBeanX, its driver, carInfo and order
         * are objects, so the related records come as beans rather than strings; its score and
         * flag fields are strings in both classes.
         */
        public static class OrderScoreBean extends BaseBean {
            /**
             * CarInfoBean has the same fields as CarInfoBeanX but does not extend BaseBean, so the
             * two cannot be used in place of each other.
             */
            private CarInfoBean carInfo;
            private String carInfoId;
            private String content;
            private String createDate;
            /**
             * DriverBean declares the same fields as AssUserBean, not the fields of DriverBeanX,
             * although both classes carry driver in their names.
             */
            private DriverBean driver;
            private String driverId;
            private String goodFlag;
            private boolean isNewRecord;
            private String neatFlag;
            /**
             * OrderBean is the all-String order view; its state and num must be parsed before
             * comparing with the int fields on OrderCarBean or OrderBeanX.
             */
            private OrderBean order;
            private String remarks;
            /**
             * A String, so numeric use needs a null check and parsing.
             */
            private String score;
            private String scoreTime;
            private String smellFlag;
            private String stableFlag;
            private String updateDate;

            public CarInfoBean getCarInfo() {
                return carInfo;
            }

            public String getCarInfoId() {
                return carInfoId;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public DriverBean getDriver() {
                return driver;
            }

            public String getDriverId() {
                return driverId;
            }

            public String getGoodFlag() {
                return goodFlag;
            }

            public String getNeatFlag() {
                return neatFlag;
            }

            public OrderBean getOrder() {
                return order;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getScore() {
                return score;
            }

            public String getScoreTime() {
                return scoreTime;
            }

            public String getSmellFlag() {
                return smellFlag;
            }

            public String getStableFlag() {
                return stableFlag;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setCarInfo(CarInfoBean carInfo) {
                this.carInfo = carInfo;
            }

            public void setCarInfoId(String carInfoId) {
                this.carInfoId = carInfoId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDriver(DriverBean driver) {
                this.driver = driver;
            }

            public void setDriverId(String driverId) {
                this.driverId = driverId;
            }

            public void setGoodFlag(String goodFlag) {
                this.goodFlag = goodFlag;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public void setNeatFlag(String neatFlag) {
                this.neatFlag = neatFlag;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setScoreTime(String scoreTime) {
                this.scoreTime = scoreTime;
            }

            public void setSmellFlag(String smellFlag) {
                this.smellFlag = smellFlag;
            }

            public void setStableFlag(String stableFlag) {
                this.stableFlag = stableFlag;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            /**
             * Plain class that does not extend BaseBean, unlike most beans in this tree, so
             * nothing BaseBean provides is available on it; its fields mirror AssUserBean one for
             * one.
             */
            public static class DriverBean {
                private boolean admin;
                private String createDate;
                private String email;
                private boolean isNewRecord;
                private String loginDate;
                private String loginFlag;
                private String loginIp;
                private String loginName;
                private String mobile;
                private String name;
                private String newPassword;
                private String no;
                private String officeId;
                private String oldLoginDate;
                private String oldLoginIp;
                private String oldLoginName;
                private String phone;
                private String photo;
                private String remarks;
                private String sex;
                private String updateDate;
                private boolean userFlag;
                private String userType;
                private String wechatcode;

                public String getCreateDate() {
                    return createDate;
                }

                public String getEmail() {
                    return email;
                }

                public String getLoginDate() {
                    return loginDate;
                }

                public String getLoginFlag() {
                    return loginFlag;
                }

                public String getLoginIp() {
                    return loginIp;
                }

                public String getLoginName() {
                    return loginName;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getName() {
                    return name;
                }

                public String getNewPassword() {
                    return newPassword;
                }

                public String getNo() {
                    return no;
                }

                public String getOfficeId() {
                    return officeId;
                }

                public String getOldLoginDate() {
                    return oldLoginDate;
                }

                public String getOldLoginIp() {
                    return oldLoginIp;
                }

                public String getOldLoginName() {
                    return oldLoginName;
                }

                public String getPhone() {
                    return phone;
                }

                public String getPhoto() {
                    return photo;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getSex() {
                    return sex;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public String getUserType() {
                    return userType;
                }

                public String getWechatcode() {
                    return wechatcode;
                }

                public boolean isAdmin() {
                    return admin;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public boolean isUserFlag() {
                    return userFlag;
                }

                public void setAdmin(boolean admin) {
                    this.admin = admin;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setLoginDate(String loginDate) {
                    this.loginDate = loginDate;
                }

                public void setLoginFlag(String loginFlag) {
                    this.loginFlag = loginFlag;
                }

                public void setLoginIp(String loginIp) {
                    this.loginIp = loginIp;
                }

                public void setLoginName(String loginName) {
                    this.loginName = loginName;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNewPassword(String newPassword) {
                    this.newPassword = newPassword;
                }

                public void setNo(String no) {
                    this.no = no;
                }

                public void setOfficeId(String officeId) {
                    this.officeId = officeId;
                }

                public void setOldLoginDate(String oldLoginDate) {
                    this.oldLoginDate = oldLoginDate;
                }

                public void setOldLoginIp(String oldLoginIp) {
                    this.oldLoginIp = oldLoginIp;
                }

                public void setOldLoginName(String oldLoginName) {
                    this.oldLoginName = oldLoginName;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public void setUserFlag(boolean userFlag) {
                    this.userFlag = userFlag;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }

                public void setWechatcode(String wechatcode) {
                    this.wechatcode = wechatcode;
                }
            }

            /**
             * Also does not extend BaseBean; its fields mirror CarInfoBeanX, so one can be turned
             * into the other by copying each property.
             */
            public static class CarInfoBean {
                private String brand;
                private String carDriver;
                private String carPlate;
                private String company;
                private String createDate;
                private String engineNo;
                private String factoryDate;
                private String imei;
                private boolean isNewRecord;
                private String isUse;
                private String name;
                private String obd;
                private String outvol;
                private String platformMileage;
                private String propertyUnit;
                private String remarks;
                private String seatNum;
                private String soutvol;
                private String state;
                /**
                 * An int here as in CarInfoBeanX, so an unset value reads as 0, while
                 * platformMileage stays a String.
                 */
                private int totalMileage;
                private String type;
                private String updateDate;
                private String veType;
                private String vinNo;

                public String getBrand() {
                    return brand;
                }

                public String getCarDriver() {
                    return carDriver;
                }

                public String getCarPlate() {
                    return carPlate;
                }

                public String getCompany() {
                    return company;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getEngineNo() {
                    return engineNo;
                }

                public String getFactoryDate() {
                    return factoryDate;
                }

                public String getImei() {
                    return imei;
                }

                public String getIsUse() {
                    return isUse;
                }

                public String getName() {
                    return name;
                }

                public String getObd() {
                    return obd;
                }

                public String getOutvol() {
                    return outvol;
                }

                /**
                 * Returns the raw String; it is not converted to match the int totalMileage.
                 */
                public String getPlatformMileage() {
                    return platformMileage;
                }

                public String getPropertyUnit() {
                    return propertyUnit;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getSeatNum() {
                    return seatNum;
                }

                public String getSoutvol() {
                    return soutvol;
                }

                public String getState() {
                    return state;
                }

                public int getTotalMileage() {
                    return totalMileage;
                }

                public String getType() {
                    return type;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public String getVeType() {
                    return veType;
                }

                public String getVinNo() {
                    return vinNo;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public void setCarDriver(String carDriver) {
                    this.carDriver = carDriver;
                }

                public void setCarPlate(String carPlate) {
                    this.carPlate = carPlate;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public void setEngineNo(String engineNo) {
                    this.engineNo = engineNo;
                }

                public void setFactoryDate(String factoryDate) {
                    this.factoryDate = factoryDate;
                }

                public void setImei(String imei) {
                    this.imei = imei;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setIsUse(String isUse) {
                    this.isUse = isUse;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setObd(String obd) {
                    this.obd = obd;
                }

                public void setOutvol(String outvol) {
                    this.outvol = outvol;
                }

                public void setPlatformMileage(String platformMileage) {
                    this.platformMileage = platformMileage;
                }

                public void setPropertyUnit(String propertyUnit) {
                    this.propertyUnit = propertyUnit;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setSeatNum(String seatNum) {
                    this.seatNum = seatNum;
                }

                public void setSoutvol(String soutvol) {
                    this.soutvol = soutvol;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setTotalMileage(int totalMileage) {
                    this.totalMileage = totalMileage;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public void setVeType(String veType) {
                    this.veType = veType;
                }

                public void setVinNo(String vinNo) {
                    this.vinNo = vinNo;
                }
            }

            /**
             * All-String order view under OrderScoreBean: apart from isNewRecord, every field
             * including num, state, uCompany and uUser is a String, so none of the nested user or
             * company objects found in the other order views are available here.
             */
            public static class OrderBean extends BaseBean {
                private String assTime;
                private String assUserId;
                private String auditState;
                private String backTime;
                private String blat;
                private String blng;
                private String brakes;
                private String byAddress;
                private String carType;
                private String companyId;
                private String createDate;
                private String destination;
                private String dlat;
                private String dlng;
                private String eDateTime;
                private String genTime;
                private String goTime;
                private boolean isNewRecord;
                private String linkName;
                private String mileage;
                /**
                 * A String, for example "3", where OrderBeanXX stores the int 3 and returns "3"
                 * from getNum; comparing the two works as string equality only when this text has
                 * the same form.
                 */
                private String num;
                private String officeId;
                private String oils;
                private String orderNo;
                private String orderScore;
                private String orderType;
                private String reason;
                private String recTime;
                private String recUserId;
                private String remarks;
                private String sDateTime;
                private String second;
                /**
                 * A String, whereas OrderCarBean and OrderBeanX keep state as an int; compare with
                 * parsing or String.valueOf on one side.
                 */
                private String state;
                private String tired;
                private String truns;
                /**
                 * A plain String under a name that the other order views use for a company object,
                 * and uUser below is likewise a String.
                 */
                private String uCompany;
                private String uUser;
                private String updateDate;
                private String userEndTime;
                private String userId;
                private String userStartTime;

                public String getAssTime() {
                    return assTime;
                }

                public String getAssUserId() {
                    return assUserId;
                }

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

                public String getBrakes() {
                    return brakes;
                }

                public String getByAddress() {
                    return byAddress;
                }

                /**
                 * Returns the raw code with no lookup; only OrderBeanXX.getCarType maps codes to
                 * descriptions.
                 */
                public String getCarType() {
                    return carType;
                }

                public String getCompanyId() {
                    return companyId;
                }

                public String getCreateDate() {
                    return createDate;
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

                public String getEDateTime() {
                    return eDateTime;
                }

                public String getGenTime() {
                    return genTime;
                }

                public String getGoTime() {
                    return goTime;
                }

                public String getLinkName() {
                    return linkName;
                }

                public String getMileage() {
                    return mileage;
                }

                /**
                 * Returns the stored text unchanged, which may be null, unlike OrderBeanXX.getNum
                 * which never returns null.
                 */
                public String getNum() {
                    return num;
                }

                public String getOfficeId() {
                    return officeId;
                }

                public String getOils() {
                    return oils;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getOrderScore() {
                    return orderScore;
                }

                public String getOrderType() {
                    return orderType;
                }

                public String getReason() {
                    return reason;
                }

                public String getRecTime() {
                    return recTime;
                }

                public String getRecUserId() {
                    return recUserId;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getSDateTime() {
                    return sDateTime;
                }

                public String getSecond() {
                    return second;
                }

                /**
                 * Returns the stored text unchanged and may be null, whereas OrderBeanXX.getState
                 * always returns digits such as "0".
                 */
                public String getState() {
                    return state;
                }

                public String getTired() {
                    return tired;
                }

                public String getTruns() {
                    return truns;
                }

                public String getUCompany() {
                    return uCompany;
                }

                public String getUUser() {
                    return uUser;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public String getUserEndTime() {
                    return userEndTime;
                }

                public String getUserId() {
                    return userId;
                }

                public String getUserStartTime() {
                    return userStartTime;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setAssTime(String assTime) {
                    this.assTime = assTime;
                }

                public void setAssUserId(String assUserId) {
                    this.assUserId = assUserId;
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

                public void setBrakes(String brakes) {
                    this.brakes = brakes;
                }

                public void setByAddress(String byAddress) {
                    this.byAddress = byAddress;
                }

                public void setCarType(String carType) {
                    this.carType = carType;
                }

                public void setCompanyId(String companyId) {
                    this.companyId = companyId;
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

                public void setEDateTime(String eDateTime) {
                    this.eDateTime = eDateTime;
                }

                public void setGenTime(String genTime) {
                    this.genTime = genTime;
                }

                public void setGoTime(String goTime) {
                    this.goTime = goTime;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public void setLinkName(String linkName) {
                    this.linkName = linkName;
                }

                public void setMileage(String mileage) {
                    this.mileage = mileage;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setOfficeId(String officeId) {
                    this.officeId = officeId;
                }

                public void setOils(String oils) {
                    this.oils = oils;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public void setOrderScore(String orderScore) {
                    this.orderScore = orderScore;
                }

                public void setOrderType(String orderType) {
                    this.orderType = orderType;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public void setRecTime(String recTime) {
                    this.recTime = recTime;
                }

                public void setRecUserId(String recUserId) {
                    this.recUserId = recUserId;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setSDateTime(String sDateTime) {
                    this.sDateTime = sDateTime;
                }

                public void setSecond(String second) {
                    this.second = second;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public void setTired(String tired) {
                    this.tired = tired;
                }

                public void setTruns(String truns) {
                    this.truns = truns;
                }

                public void setUCompany(String uCompany) {
                    this.uCompany = uCompany;
                }

                public void setUUser(String uUser) {
                    this.uUser = uUser;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public void setUserEndTime(String userEndTime) {
                    this.userEndTime = userEndTime;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUserStartTime(String userStartTime) {
                    this.userStartTime = userStartTime;
                }
            }
        }
    }
}
