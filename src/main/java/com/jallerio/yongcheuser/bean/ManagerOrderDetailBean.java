/*
 * Holds the detail of one order as a tree of plain data holders. The root has five parts: the
 * order itself, its car assignment, a list of dimension entries, a list of records and a score.
 * Nearly every member is a private field behind a getter and setter that store and return the
 * reference unchanged, so nested objects and lists are shared with whoever set them. A few getters
 * reshape their value on read: some int fields come back as decimal text, three order time fields
 * pass through TimeUtil.getFinalTime, and car type codes become descriptions by scanning the list
 * held by the BaseApplication instance. Nothing is computed on write, so setters may be called in
 * any order. A getter read before its setter yields the Java default of the field: null, 0, 0.0 or
 * false.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseBean;
import com.jallerio.yongcheuser.utils.TimeUtil;

import java.util.List;

/**
 * Root of the tree. Its five fields are independent, and none is filled from another. For example,
 * the orderScore here and order.getOrderScore() are separate references of different types that
 * can differ or be null on their own.
 */
public class ManagerOrderDetailBean extends BaseBean {

	/**
	 * Order record whose getters format several values for display. Its car info, score, company
	 * and user are nested objects, not text.
	 */
	private OrderBeanX order;
	/**
	 * Car assignment for the order. It carries its own copy of the order as
	 * OrderCarBean.OrderBean, which this class never syncs with the order field above.
	 */
	private OrderCarBean orderCar;
	/**
	 * Null until setOrderDimensionList is called. The getter hands back this same list object, so
	 * a caller that adds or removes entries changes what this bean holds.
	 */
	private List<OrderDimensionListBean> orderDimensionList;
	/**
	 * Same sharing rule as the dimension list: null until set, and returned without copying.
	 */
	private List<OrderRecordListBean> orderRecordList;
	/**
	 * Score held at the root. It is a different type from the OrderScoreBeanX nested inside order,
	 * even though both have the same fields.
	 */
	private OrderScoreBean orderScore;

	public OrderBeanX getOrder() {
		return order;
	}

	/**
	 * Returns the stored reference, which may be null if the car part was never set.
	 */
	public OrderCarBean getOrderCar() {
		return orderCar;
	}

	public List<OrderDimensionListBean> getOrderDimensionList() {
		return orderDimensionList;
	}

	public List<OrderRecordListBean> getOrderRecordList() {
		return orderRecordList;
	}

	public OrderScoreBean getOrderScore() {
		return orderScore;
	}

	/**
	 * Stores the reference as given. The formatting in OrderBeanX's getters runs on each read, not
	 * here, so changing the order's fields later still shows up through this bean.
	 */
	public void setOrder(OrderBeanX order) {
		this.order = order;
	}

	public void setOrderCar(OrderCarBean orderCar) {
		this.orderCar = orderCar;
	}

	/**
	 * Keeps the caller's list rather than a copy. Later changes to that list are seen through
	 * getOrderDimensionList, and passing null clears the field.
	 */
	public void setOrderDimensionList(
			List<OrderDimensionListBean> orderDimensionList) {
		this.orderDimensionList = orderDimensionList;
	}

	public void setOrderRecordList(List<OrderRecordListBean> orderRecordList) {
		this.orderRecordList = orderRecordList;
	}

	public void setOrderScore(OrderScoreBean orderScore) {
		this.orderScore = orderScore;
	}

	/**
	 * Order record as held at the root. Compared with OrderCarBean.OrderBean, its car info and
	 * score are nested objects rather than text. Its audit state, count and state getters return
	 * String instead of int, and three time getters format their value.
	 */
	public static class OrderBeanX extends BaseBean {

		/**
		 * Kept as text here, while OrderCarBean stores its assTime as a long. The two are not
		 * converted into each other anywhere in this class.
		 */
		private String assTime;
		private String assUserId;
		/**
		 * Stored as int but read back as String through getAuditState. The unset default 0 reads
		 * as "0", so an absent value cannot be told apart from an explicit 0.
		 */
		private int auditState;
		private String backTime;
		/**
		 * blat, blng, dlat and dlng are all stored and returned as String. No parsing, numeric
		 * check or range check happens in this class.
		 */
		private String blat;
		private String blng;
		private int brakes;
		private String byAddress;
		private String carType;
		private String company;
		private String createDate;
		private String destination;
		private String dlat;
		private String dlng;
		/**
		 * Unlike backTime, createDate and goTime, this field and sDateTime are returned raw, with
		 * no TimeUtil formatting. The same goes for assTime, genTime, recTime, updateDate and the
		 * user start and end times.
		 */
		private String eDateTime;
		private String genTime;
		private String goTime;
		private String isCar;
		/**
		 * Plain boolean, read through isIsNewRecord. It defaults to false when never set.
		 */
		private boolean isNewRecord;
		private String linkName;
		/**
		 * Double here, while the int fields around it (brakes, oils, second, tired, truns) are
		 * returned as int with no conversion.
		 */
		private double mileage;
		/**
		 * Stored as int but exposed as text by getNum. An unset count reads as "0".
		 */
		private int num;
		private String office;
		private int oils;
		private String orderCar;
		private String orderNo;
		private String orderType;
		private String reason;
		private String recTime;
		private String recUserId;
		private String remarks;
		private String sDateTime;
		private int second;
		/**
		 * Stored as int and exposed as text by getState. OrderCarBean.OrderBean keeps the same
		 * field but returns it as int, so callers of the two types compare differently.
		 */
		private int state;
		private int tired;
		private int truns;
		private String updateDate;
		private String user;
		private String userEndTime;
		private String userStartTime;
		/**
		 * Nested car details. This differs from OrderCarBean.OrderBean.carInfo, which is a String,
		 * so code that walks both orders must handle the two shapes.
		 */
		private CarInfoBeanX carInfo;
		/**
		 * Nested score object, separate from the root's orderScore. Setting one does not touch the
		 * other.
		 */
		private OrderScoreBeanX orderScore;
		private UCompanyBeanX uCompany;
		private UUserBeanX uUser;

		public String getAssTime() {
			return assTime;
		}

		public String getAssUserId() {
			return assUserId;
		}

		/**
		 * Converts with String.valueOf and does no lookup of a label. A stored 3 becomes "3", -1
		 * becomes "-1", and an unset field becomes "0". Callers comparing against text must use
		 * this decimal form.
		 */
		public String getAuditState() {
			return String.valueOf(auditState);
		}

		/**
		 * Returns the stored string after TimeUtil.getFinalTime, never the raw value set through
		 * setBackTime. Whatever that helper does with null or malformed input applies here on
		 * every read.
		 */
		public String getBackTime() {
			return TimeUtil.getFinalTime(backTime);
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
		 * Translates the stored code into a readable description using the car type list held by
		 * the application. It scans the list in order and returns the description of the first
		 * entry whose value equals carType. If the list is missing or nothing matches, it returns
		 * carType itself. A caller therefore cannot tell from the result alone whether a
		 * translation happened. The same logic is repeated in OrderCarBean.OrderBean.getCarType,
		 * so a change to the matching rule has to be made in both places.
		 */
		public String getCarType() {
			// Fetched from the application instance on every call and not cached. A type list
			// loaded or replaced after this bean was filled is still used, and each read costs a
			// full scan in the worst case.
			List<CarTypeBeanNew> list = BaseApplication.getInstance().getCarTypes();
			// A null list skips the scan and falls through to the raw code.
			if(list!=null){
				for(CarTypeBeanNew ctbn:list){
					// Skips null entries and entries with a null value so that the equals call
					// below cannot throw.
					if(ctbn!=null && ctbn.getValue()!=null) {
						// Calls equals on the entry's value, not on carType, so a null carType
						// matches nothing and the method returns null at the end. Matching is
						// exact and case sensitive. If two entries share a value, the earlier one
						// wins.
						if(ctbn.getValue().equals(carType)){
							return ctbn.getDescription();
						}
					}
				}
			}
			// Reached when nothing matched. For example, entries valued "1" and "2" with carType
			// "5" give back "5", so the caller sees the code instead of a description.
			return carType;
		}

		public String getCompany() {
			return company;
		}

		/**
		 * Formatted through TimeUtil.getFinalTime like backTime. The createDate getters of every
		 * nested type here return their string unformatted, so the two kinds of dates can come out
		 * in different forms.
		 */
		public String getCreateDate() {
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

		/**
		 * Under JavaBeans introspection, the property name derived from getEDateTime is EDateTime,
		 * because the first two letters after get are capitals. Anything that maps by accessor
		 * name rather than field name sees that spelling. The same holds for getSDateTime,
		 * getUCompany and getUUser.
		 */
		public String getEDateTime() {
			return eDateTime;
		}

		public String getGenTime() {
			return genTime;
		}

		/**
		 * Third formatted time getter. The raw goTime is kept unchanged in the field, and
		 * formatting is redone on every read.
		 */
		public String getGoTime() {
			return TimeUtil.getFinalTime(goTime);
		}

		public String getIsCar() {
			return isCar;
		}

		/**
		 * Under JavaBeans rules, isIsNewRecord with setIsNewRecord forms a boolean property named
		 * isNewRecord, matching the field name. Every nested type here uses the same pair.
		 */
		public boolean isIsNewRecord() {
			return isNewRecord;
		}

		public String getLinkName() {
			return linkName;
		}

		public double getMileage() {
			return mileage;
		}

		/**
		 * Returns String.valueOf(num). A stored 12 reads as "12", and the int itself is only
		 * reachable through the field.
		 */
		public String getNum() {
			return String.valueOf(num);
		}

		public String getOffice() {
			return office;
		}

		public int getOils() {
			return oils;
		}

		public String getOrderCar() {
			return orderCar;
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
		 * Decimal text of the state number, with the same unset default of "0" as getAuditState.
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

		public String getUpdateDate() {
			return updateDate;
		}

		public String getUser() {
			return user;
		}

		public String getUserEndTime() {
			return userEndTime;
		}

		public String getUserStartTime() {
			return userStartTime;
		}

		public CarInfoBeanX getCarInfo() {
			return carInfo;
		}

		public OrderScoreBeanX getOrderScore() {
			return orderScore;
		}

		/**
		 * Returns the nested company object or null. No company name is derived from the plain
		 * company string field.
		 */
		public UCompanyBeanX getUCompany() {
			return uCompany;
		}

		public UUserBeanX getUUser() {
			return uUser;
		}

		public void setAssTime(String assTime) {
			this.assTime = assTime;
		}

		public void setAssUserId(String assUserId) {
			this.assUserId = assUserId;
		}

		/**
		 * Takes int while getAuditState returns String, so the two do not pair as one JavaBeans
		 * property. A value read back must go through Integer.parseInt before it is passed here
		 * again.
		 */
		public void setAuditState(int auditState) {
			this.auditState = auditState;
		}

		/**
		 * Stores the raw string. Formatting is applied only when the value is read through
		 * getBackTime.
		 */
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
		 * Stores the code only. Translation happens in getCarType, so whenever a matching type
		 * exists, the value set here is not what the getter returns.
		 */
		public void setCarType(String carType) {
			this.carType = carType;
		}

		public void setCompany(String company) {
			this.company = company;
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

		public void setIsCar(String isCar) {
			this.isCar = isCar;
		}

		public void setIsNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
		}

		public void setLinkName(String linkName) {
			this.linkName = linkName;
		}

		public void setMileage(double mileage) {
			this.mileage = mileage;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public void setOffice(String office) {
			this.office = office;
		}

		public void setOils(int oils) {
			this.oils = oils;
		}

		public void setOrderCar(String orderCar) {
			this.orderCar = orderCar;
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

		public void setState(int state) {
			this.state = state;
		}

		public void setTired(int tired) {
			this.tired = tired;
		}

		public void setTruns(int truns) {
			this.truns = truns;
		}

		public void setUpdateDate(String updateDate) {
			this.updateDate = updateDate;
		}

		public void setUser(String user) {
			this.user = user;
		}

		public void setUserEndTime(String userEndTime) {
			this.userEndTime = userEndTime;
		}

		public void setUserStartTime(String userStartTime) {
			this.userStartTime = userStartTime;
		}

		public void setCarInfo(CarInfoBeanX carInfo) {
			this.carInfo = carInfo;
		}

		public void setOrderScore(OrderScoreBeanX orderScore) {
			this.orderScore = orderScore;
		}

		public void setUCompany(UCompanyBeanX uCompany) {
			this.uCompany = uCompany;
		}

		public void setUUser(UUserBeanX uUser) {
			this.uUser = uUser;
		}

		/**
		 * Score nested in the root order. It has the same fields as the root-level OrderScoreBean
		 * but is a separate type, so an instance of one cannot be assigned where the other is
		 * expected.
		 */
		public static class OrderScoreBeanX extends BaseBean {
			private String carDriverId;
			private String carInfoId;
			private String content;
			private String createDate;
			private String goodFlag;

			/**
			 * These accessors sit above the field they use. Java allows field declarations after
			 * methods, so the order has no effect on behavior.
			 */
			public boolean isIsNewRecord() {
				return isNewRecord;
			}

			public void setIsNewRecord(boolean isNewRecord) {
				this.isNewRecord = isNewRecord;
			}

			private boolean isNewRecord;
			private String neatFlag;
			private String order;
			private String orderId;
			private String remarks;
			/**
			 * Stored as int and read back as text through getScore.
			 */
			private int score;
			private String scoreTime;
			private String smellFlag;
			private String stableFlag;
			private String updateDate;

			public String getCarDriverId() {
				return carDriverId;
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

			public String getGoodFlag() {
				return goodFlag;
			}

			public String getNeatFlag() {
				return neatFlag;
			}

			public String getOrder() {
				return order;
			}

			public String getOrderId() {
				return orderId;
			}

			public String getRemarks() {
				return remarks;
			}

			/**
			 * Text form of the score. An unset score reads as "0", and a stored 85 reads as "85".
			 */
			public String getScore() {
				return String.valueOf(score);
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

			public void setCarDriverId(String carDriverId) {
				this.carDriverId = carDriverId;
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

			public void setGoodFlag(String goodFlag) {
				this.goodFlag = goodFlag;
			}

			public void setNeatFlag(String neatFlag) {
				this.neatFlag = neatFlag;
			}

			public void setOrder(String order) {
				this.order = order;
			}

			public void setOrderId(String orderId) {
				this.orderId = orderId;
			}

			public void setRemarks(String remarks) {
				this.remarks = remarks;
			}

			public void setScore(int score) {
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
		 * User nested in the root order. It has the same fields as
		 * OrderCarBean.OrderBean.UUserBean but is a distinct type that cannot stand in for it.
		 */
		public static class UUserBeanX extends BaseBean {
			private String createDate;

			public boolean isIsNewRecord() {
				return isNewRecord;
			}

			public void setIsNewRecord(boolean isNewRecord) {
				this.isNewRecord = isNewRecord;
			}

			private boolean isNewRecord;
			private String isAdmin;
			private String loginName;
			private String mobile;
			private String name;
			private String oldLoginName;
			/**
			 * Stored and returned exactly as given. This class applies no hashing, masking or
			 * trimming to it.
			 */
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

			public String getIsAdmin() {
				return isAdmin;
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

			/**
			 * The JavaBeans property name from this getter is UCompanyId, kept capitalized because
			 * its first two letters are capitals.
			 */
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

			public void setCreateDate(String createDate) {
				this.createDate = createDate;
			}

			public void setIsAdmin(String isAdmin) {
				this.isAdmin = isAdmin;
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
		 * Company nested in the root order. Its three sign dates are plain strings with no
		 * ordering check between beginSignDate and endSignDate.
		 */
		public static class UCompanyBeanX extends BaseBean {
			private String address;
			private String area;
			private String beginSignDate;
			private String createDate;
			private String endSignDate;

			public boolean isIsNewRecord() {
				return isNewRecord;
			}

			public void setIsNewRecord(boolean isNewRecord) {
				this.isNewRecord = isNewRecord;
			}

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
		 * Car details nested in the root order, with the same fields as OrderCarBean.CarInfoBean.
		 * Here carDriver and company are plain strings, not nested objects.
		 */
		public static class CarInfoBeanX extends BaseBean {

			public boolean isIsNewRecord() {
				return isNewRecord;
			}

			public void setIsNewRecord(boolean isNewRecord) {
				this.isNewRecord = isNewRecord;
			}

			private boolean isNewRecord;
			private String brand;
			private String carDriver;
			private String carPlate;
			private String company;
			private String createDate;
			private String engineNo;
			private String factoryDate;
			private String imei;
			private String isUse;
			private String lat;
			private String lng;
			private String name;
			private String obd;
			private String outvol;
			/**
			 * Text, while totalMileage below is an int. No conversion links the two.
			 */
			private String platformMileage;
			private String propertyUnit;
			private String realState;
			private String remarks;
			private String seatNum;
			private String soutvol;
			private String state;
			/**
			 * The only numeric field in this type. It defaults to 0 when never set, and its getter
			 * returns it unchanged as int.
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

			public String getLat() {
				return lat;
			}

			public String getLng() {
				return lng;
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

			public String getRealState() {
				return realState;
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

			public void setIsUse(String isUse) {
				this.isUse = isUse;
			}

			public void setLat(String lat) {
				this.lat = lat;
			}

			public void setLng(String lng) {
				this.lng = lng;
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

			public void setRealState(String realState) {
				this.realState = realState;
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
	}

	/**
	 * One entry of the root's dimension list. It links back to the order only through the orderId
	 * string and holds an optional nested evaluation.
	 */
	public static class OrderDimensionListBean extends BaseBean {

		private String createDate;
		private boolean isNewRecord;
		/**
		 * Nested evaluation object, null until setOrderEvaluate is called. It is returned without
		 * copying.
		 */
		private OrderEvaluateBean orderEvaluate;

		public boolean isIsNewRecord() {
			return isNewRecord;
		}

		public void setIsNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
		}

		private String orderId;
		private String remarks;
		private String updateDate;
		/**
		 * Kept as free text. No values are checked or mapped.
		 */
		private String yesNo;

		/**
		 * Returned raw. Unlike the root order's getCreateDate, it does not pass through TimeUtil.
		 */
		public String getCreateDate() {
			return createDate;
		}

		public OrderEvaluateBean getOrderEvaluate() {
			return orderEvaluate;
		}

		public String getOrderId() {
			return orderId;
		}

		public String getRemarks() {
			return remarks;
		}

		public String getUpdateDate() {
			return updateDate;
		}

		public String getYesNo() {
			return yesNo;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}

		public void setOrderEvaluate(OrderEvaluateBean orderEvaluate) {
			this.orderEvaluate = orderEvaluate;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public void setRemarks(String remarks) {
			this.remarks = remarks;
		}

		public void setUpdateDate(String updateDate) {
			this.updateDate = updateDate;
		}

		public void setYesNo(String yesNo) {
			this.yesNo = yesNo;
		}

		/**
		 * Evaluation attached to a dimension entry. All its values, including score, are held as
		 * strings.
		 */
		public static class OrderEvaluateBean extends BaseBean {
			private String content;
			private String createDate;

			public boolean isIsNewRecord() {
				return isNewRecord;
			}

			public void setIsNewRecord(boolean isNewRecord) {
				this.isNewRecord = isNewRecord;
			}

			private boolean isNewRecord;
			private String remarks;
			/**
			 * A String here, unlike the int score in OrderScoreBean and OrderScoreBeanX. Any
			 * arithmetic on it needs parsing first.
			 */
			private String score;
			private String sort;
			private String updateDate;

			public String getContent() {
				return content;
			}

			public String getCreateDate() {
				return createDate;
			}

			public String getRemarks() {
				return remarks;
			}

			public String getScore() {
				return score;
			}

			public String getSort() {
				return sort;
			}

			public String getUpdateDate() {
				return updateDate;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public void setCreateDate(String createDate) {
				this.createDate = createDate;
			}

			public void setRemarks(String remarks) {
				this.remarks = remarks;
			}

			public void setScore(String score) {
				this.score = score;
			}

			public void setSort(String sort) {
				this.sort = sort;
			}

			public void setUpdateDate(String updateDate) {
				this.updateDate = updateDate;
			}
		}
	}

	/**
	 * One entry of the root's record list: a description string tied to an order by orderId, with
	 * the usual date and remark strings.
	 */
	public static class OrderRecordListBean extends BaseBean {

		private String createDate;
		private String description;
		private boolean isNewRecord;

		public boolean isIsNewRecord() {
			return isNewRecord;
		}

		public void setIsNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
		}

		private String orderId;
		private String remarks;
		private String updateDate;

		/**
		 * Returned as stored. The entries are not sorted by this date anywhere in this class, so
		 * the list keeps whatever order it was set with.
		 */
		public String getCreateDate() {
			return createDate;
		}

		public String getDescription() {
			return description;
		}

		public String getOrderId() {
			return orderId;
		}

		public String getRemarks() {
			return remarks;
		}

		public String getUpdateDate() {
			return updateDate;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public void setRemarks(String remarks) {
			this.remarks = remarks;
		}

		public void setUpdateDate(String updateDate) {
			this.updateDate = updateDate;
		}
	}

	/**
	 * Score held at the root. Its fields mirror OrderScoreBeanX, including the int score exposed
	 * as text.
	 */
	public static class OrderScoreBean extends BaseBean {
		private String carDriverId;
		private String carInfoId;
		private String content;
		private String createDate;
		private String goodFlag;
		private boolean isNewRecord;
		private String neatFlag;
		private String order;
		private String orderId;
		private String remarks;
		/**
		 * The int default 0 means an unscored order reads as "0" through getScore.
		 */
		private int score;
		private String scoreTime;
		private String smellFlag;
		private String stableFlag;
		private String updateDate;

		public String getCarDriverId() {
			return carDriverId;
		}

		public String getCarInfoId() {
			return carInfoId;
		}

		public String getContent() {
			return content;
		}

		/**
		 * Raw string, with no TimeUtil formatting applied.
		 */
		public String getCreateDate() {
			return createDate;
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

		public String getOrderId() {
			return orderId;
		}

		public String getRemarks() {
			return remarks;
		}

		/**
		 * Same conversion as OrderScoreBeanX.getScore: String.valueOf of the int, for example 4
		 * becoming "4".
		 */
		public String getScore() {
			return String.valueOf(score);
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

		public void setCarDriverId(String carDriverId) {
			this.carDriverId = carDriverId;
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

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public void setRemarks(String remarks) {
			this.remarks = remarks;
		}

		public void setScore(int score) {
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
	 * Car assignment for the order. It is the only class in this tree that does not extend
	 * BaseBean, so anything BaseBean provides is absent here. It holds nested driver, car,
	 * company, assigning user and its own copy of the order.
	 */
	public static class OrderCarBean {
		/**
		 * A long, unlike the String assTime in both order types. The getter and setter keep it as
		 * long with no formatting.
		 */
		private long assTime;
		private AssUserBean assUser;
		private int brakes;
		private CarDriverBean carDriver;
		private CarInfoBean carInfo;
		private CompanyBean company;
		private String createDate;
		private String endTime;
		private boolean isNewRecord;
		private double mileage;
		private int oils;
		/**
		 * Second copy of the order, with flatter types: its carInfo and orderScore are strings,
		 * and audit state, num and state come back as int.
		 */
		private OrderBean order;
		private String remarks;
		private int second;
		private String startTime;
		/**
		 * Stored as int but exposed as String by getState, as in the root order. The setter still
		 * takes int.
		 */
		private int state;
		private int tired;
		private int truns;
		private String updateDate;
		private String user;

		public long getAssTime() {
			return assTime;
		}

		public AssUserBean getAssUser() {
			return assUser;
		}

		public int getBrakes() {
			return brakes;
		}

		public CarDriverBean getCarDriver() {
			return carDriver;
		}

		public CarInfoBean getCarInfo() {
			return carInfo;
		}

		public CompanyBean getCompany() {
			return company;
		}

		public String getCreateDate() {
			return createDate;
		}

		/**
		 * Returned raw, like startTime. No time formatting is applied in this type.
		 */
		public String getEndTime() {
			return endTime;
		}

		public double getMileage() {
			return mileage;
		}

		public int getOils() {
			return oils;
		}

		public OrderBean getOrder() {
			return order;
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
		 * String.valueOf of the state, so an unset value reads "0".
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

		public String getUpdateDate() {
			return updateDate;
		}

		public String getUser() {
			return user;
		}

		public boolean isIsNewRecord() {
			return isNewRecord;
		}

		/**
		 * Takes a long, matching the field. A String assTime from either order type must be
		 * converted by the caller before it is passed here.
		 */
		public void setAssTime(long assTime) {
			this.assTime = assTime;
		}

		public void setAssUser(AssUserBean assUser) {
			this.assUser = assUser;
		}

		public void setBrakes(int brakes) {
			this.brakes = brakes;
		}

		public void setCarDriver(CarDriverBean carDriver) {
			this.carDriver = carDriver;
		}

		public void setCarInfo(CarInfoBean carInfo) {
			this.carInfo = carInfo;
		}

		public void setCompany(CompanyBean company) {
			this.company = company;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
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

		public void setOrder(OrderBean order) {
			this.order = order;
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

		public void setUpdateDate(String updateDate) {
			this.updateDate = updateDate;
		}

		public void setUser(String user) {
			this.user = user;
		}

		/**
		 * Order copy nested inside the car assignment. Apart from getCarType, every getter returns
		 * its field as stored, without the string conversion or time formatting done by
		 * OrderBeanX.
		 */
		public static class OrderBean extends BaseBean {


			private String assTime;
			private String assUserId;
			private int auditState;
			private String backTime;
			private String blat;
			private String blng;
			private int brakes;
			private String byAddress;
			/**
			 * Plain string here, whereas the root order holds a CarInfoBeanX object in its carInfo
			 * field.
			 */
			private String carInfo;
			private String carType;
			private String company;
			private String createDate;
			private String destination;
			private String dlat;
			private String dlng;
			private String eDateTime;
			private String genTime;
			private String goTime;
			private String isCar;
			private boolean isNewRecord;
			private String linkName;
			private double mileage;
			private int num;
			private String office;
			private int oils;
			private String orderCar;
			private String orderNo;
			/**
			 * Plain string, while the root order nests an OrderScoreBeanX under the same name.
			 */
			private String orderScore;
			private String orderType;
			private String reason;
			private String recTime;
			private String recUserId;
			private String remarks;
			private String sDateTime;
			private int second;
			private int state;
			private int tired;
			private int truns;
			private UCompanyBean uCompany;
			private UUserBean uUser;
			private String updateDate;
			private String user;
			private String userEndTime;
			private String userStartTime;

			public String getAssTime() {
				return assTime;
			}

			public String getAssUserId() {
				return assUserId;
			}

			/**
			 * Returns the int directly. The same-named getter on OrderBeanX returns a String.
			 */
			public int getAuditState() {
				return auditState;
			}

			/**
			 * Raw value. It is not routed through TimeUtil.getFinalTime as OrderBeanX.getBackTime
			 * is.
			 */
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

			public String getCarInfo() {
				return carInfo;
			}

			/**
			 * Same lookup as OrderBeanX.getCarType. It scans the application's car type list for
			 * the first entry whose value equals carType and returns its description. Otherwise it
			 * returns carType unchanged, including null when carType is null.
			 */
			public String getCarType() {
				List<CarTypeBeanNew> list = BaseApplication.getInstance().getCarTypes();
				if(list!=null){
					for(CarTypeBeanNew ctbn:list){
						if(ctbn!=null && ctbn.getValue()!=null) {
							if(ctbn.getValue().equals(carType)){
								return ctbn.getDescription();
							}
						}
					}
				}
				return carType;
			}

			public String getCompany() {
				return company;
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

			/**
			 * Raw goTime, with no formatting applied.
			 */
			public String getGoTime() {
				return goTime;
			}

			public String getIsCar() {
				return isCar;
			}

			public String getLinkName() {
				return linkName;
			}

			public double getMileage() {
				return mileage;
			}

			/**
			 * Int, not text. Callers switching between the two order types must convert.
			 */
			public int getNum() {
				return num;
			}

			public String getOffice() {
				return office;
			}

			public int getOils() {
				return oils;
			}

			public String getOrderCar() {
				return orderCar;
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

			public int getSecond() {
				return second;
			}

			/**
			 * Int state. Comparisons against OrderCarBean.getState or OrderBeanX.getState need a
			 * conversion, because both of those return String.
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

			public String getUser() {
				return user;
			}

			public String getUserEndTime() {
				return userEndTime;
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

			public void setAuditState(int auditState) {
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

			public void setCarInfo(String carInfo) {
				this.carInfo = carInfo;
			}

			public void setCarType(String carType) {
				this.carType = carType;
			}

			public void setCompany(String company) {
				this.company = company;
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

			public void setIsCar(String isCar) {
				this.isCar = isCar;
			}

			public void setIsNewRecord(boolean isNewRecord) {
				this.isNewRecord = isNewRecord;
			}

			public void setLinkName(String linkName) {
				this.linkName = linkName;
			}

			public void setMileage(double mileage) {
				this.mileage = mileage;
			}

			public void setNum(int num) {
				this.num = num;
			}

			public void setOffice(String office) {
				this.office = office;
			}

			public void setOils(int oils) {
				this.oils = oils;
			}

			public void setOrderCar(String orderCar) {
				this.orderCar = orderCar;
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

			public void setSecond(int second) {
				this.second = second;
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

			public void setUser(String user) {
				this.user = user;
			}

			public void setUserEndTime(String userEndTime) {
				this.userEndTime = userEndTime;
			}

			public void setUserStartTime(String userStartTime) {
				this.userStartTime = userStartTime;
			}

			/**
			 * User nested in this order copy. It has the same fields and accessors as
			 * OrderBeanX.UUserBeanX.
			 */
			public static class UUserBean extends BaseBean {
				private String createDate;

				public boolean isIsNewRecord() {
					return isNewRecord;
				}

				public void setIsNewRecord(boolean isNewRecord) {
					this.isNewRecord = isNewRecord;
				}

				private boolean isNewRecord;
				private String isAdmin;
				private String loginName;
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

				public String getIsAdmin() {
					return isAdmin;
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

				public void setCreateDate(String createDate) {
					this.createDate = createDate;
				}

				public void setIsAdmin(String isAdmin) {
					this.isAdmin = isAdmin;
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
			 * Company nested in this order copy, with the same fields as OrderBeanX.UCompanyBeanX.
			 */
			public static class UCompanyBean extends BaseBean {
				private String address;
				private String area;
				private String beginSignDate;
				private String createDate;
				private String endSignDate;

				public boolean isIsNewRecord() {
					return isNewRecord;
				}

				public void setIsNewRecord(boolean isNewRecord) {
					this.isNewRecord = isNewRecord;
				}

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
		 * User recorded on the car assignment, with login, role and contact strings. Two booleans,
		 * admin and userFlag, default to false.
		 */
		public static class AssUserBean extends BaseBean {

			/**
			 * isAdmin and setAdmin form a boolean property named admin, separate from the
			 * isNewRecord flag.
			 */
			private boolean admin;
			private String createDate;

			public boolean isIsNewRecord() {
				return isNewRecord;
			}

			public void setIsNewRecord(boolean isNewRecord) {
				this.isNewRecord = isNewRecord;
			}

			private boolean isNewRecord;
			private String email;
			private String loginDate;
			private String loginFlag;
			private String loginIp;
			private String loginName;
			private String mobile;
			private String name;
			/**
			 * Held as given, the same as oldLoginName and the other strings. Nothing here compares
			 * it with any other field.
			 */
			private String newPassword;
			private String no;
			private String officeId;
			private String oldLoginDate;
			private String oldLoginIp;
			private String oldLoginName;
			private String phone;
			private String photo;
			private String remarks;
			private String role;
			private String roleFlags;
			private String roleNames;
			private String sex;
			private String updateDate;
			/**
			 * Boolean read through isUserFlag. It is false unless set.
			 */
			private boolean userFlag;
			private String userType;
			private String wechatcode;

			public boolean isAdmin() {
				return admin;
			}

			public void setAdmin(boolean admin) {
				this.admin = admin;
			}

			public String getCreateDate() {
				return createDate;
			}

			public void setCreateDate(String createDate) {
				this.createDate = createDate;
			}

			public String getEmail() {
				return email;
			}

			public void setEmail(String email) {
				this.email = email;
			}

			public String getLoginDate() {
				return loginDate;
			}

			public void setLoginDate(String loginDate) {
				this.loginDate = loginDate;
			}

			public String getLoginFlag() {
				return loginFlag;
			}

			public void setLoginFlag(String loginFlag) {
				this.loginFlag = loginFlag;
			}

			public String getLoginIp() {
				return loginIp;
			}

			public void setLoginIp(String loginIp) {
				this.loginIp = loginIp;
			}

			public String getLoginName() {
				return loginName;
			}

			public void setLoginName(String loginName) {
				this.loginName = loginName;
			}

			public String getMobile() {
				return mobile;
			}

			public void setMobile(String mobile) {
				this.mobile = mobile;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getNewPassword() {
				return newPassword;
			}

			public void setNewPassword(String newPassword) {
				this.newPassword = newPassword;
			}

			public String getNo() {
				return no;
			}

			public void setNo(String no) {
				this.no = no;
			}

			public String getOfficeId() {
				return officeId;
			}

			public void setOfficeId(String officeId) {
				this.officeId = officeId;
			}

			public String getOldLoginDate() {
				return oldLoginDate;
			}

			public void setOldLoginDate(String oldLoginDate) {
				this.oldLoginDate = oldLoginDate;
			}

			public String getOldLoginIp() {
				return oldLoginIp;
			}

			public void setOldLoginIp(String oldLoginIp) {
				this.oldLoginIp = oldLoginIp;
			}

			public String getOldLoginName() {
				return oldLoginName;
			}

			public void setOldLoginName(String oldLoginName) {
				this.oldLoginName = oldLoginName;
			}

			public String getPhone() {
				return phone;
			}

			public void setPhone(String phone) {
				this.phone = phone;
			}

			public String getPhoto() {
				return photo;
			}

			public void setPhoto(String photo) {
				this.photo = photo;
			}

			public String getRemarks() {
				return remarks;
			}

			public void setRemarks(String remarks) {
				this.remarks = remarks;
			}

			public String getRole() {
				return role;
			}

			public void setRole(String role) {
				this.role = role;
			}

			public String getRoleFlags() {
				return roleFlags;
			}

			public void setRoleFlags(String roleFlags) {
				this.roleFlags = roleFlags;
			}

			public String getRoleNames() {
				return roleNames;
			}

			public void setRoleNames(String roleNames) {
				this.roleNames = roleNames;
			}

			public String getSex() {
				return sex;
			}

			public void setSex(String sex) {
				this.sex = sex;
			}

			public String getUpdateDate() {
				return updateDate;
			}

			public void setUpdateDate(String updateDate) {
				this.updateDate = updateDate;
			}

			public boolean isUserFlag() {
				return userFlag;
			}

			public void setUserFlag(boolean userFlag) {
				this.userFlag = userFlag;
			}

			public String getUserType() {
				return userType;
			}

			public void setUserType(String userType) {
				this.userType = userType;
			}

			public String getWechatcode() {
				return wechatcode;
			}

			public void setWechatcode(String wechatcode) {
				this.wechatcode = wechatcode;
			}
		}

		/**
		 * Car details on the car assignment, with the same fields and accessors as
		 * OrderBeanX.CarInfoBeanX.
		 */
		public static class CarInfoBean extends BaseBean {

			public boolean isIsNewRecord() {
				return isNewRecord;
			}

			public void setIsNewRecord(boolean isNewRecord) {
				this.isNewRecord = isNewRecord;
			}

			private boolean isNewRecord;
			private String brand;
			private String carDriver;
			private String carPlate;
			private String company;
			private String createDate;
			private String engineNo;
			private String factoryDate;
			private String imei;
			private String isUse;
			private String lat;
			private String lng;
			private String name;
			private String obd;
			private String outvol;
			private String platformMileage;
			private String propertyUnit;
			private String realState;
			private String remarks;
			private String seatNum;
			private String soutvol;
			private String state;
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

			public String getLat() {
				return lat;
			}

			public String getLng() {
				return lng;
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

			public String getRealState() {
				return realState;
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

			/**
			 * Int mileage that defaults to 0. platformMileage stays text, and neither is derived
			 * from the other.
			 */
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

			public void setIsUse(String isUse) {
				this.isUse = isUse;
			}

			public void setLat(String lat) {
				this.lat = lat;
			}

			public void setLng(String lng) {
				this.lng = lng;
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

			public void setRealState(String realState) {
				this.realState = realState;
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
		 * Company on the car assignment. It holds hierarchy strings (parentId, parentIds,
		 * childDeptList) exactly as given, with no parsing into a tree.
		 */
		public static class CompanyBean extends BaseBean {

			private String address;
			private String area;
			/**
			 * A single String, not a list. Any splitting into child entries would have to happen
			 * outside this class.
			 */
			private String childDeptList;
			private String code;
			private String createDate;
			private String deputyPerson;
			private String email;
			private String fax;
			private String grade;

			public boolean isIsNewRecord() {
				return isNewRecord;
			}

			public void setIsNewRecord(boolean isNewRecord) {
				this.isNewRecord = isNewRecord;
			}

			private boolean isNewRecord;
			private String master;
			private String name;
			private String parentId;
			private String parentIds;
			private String phone;
			private String primaryPerson;
			private String remarks;
			/**
			 * The int sort defaults to 0. The getter returns it as int with no conversion.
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
		 * Driver on the car assignment. Most values are strings; the exception is a nested
		 * UserBean holding the driver's account.
		 */
		public static class CarDriverBean extends BaseBean {


			private String cardId;
			private String company;
			private String createDate;
			private String drivingAttach;
			private String drivingCar;
			private String drivingDate;
			private String endDate;
			private String healthProve;
			private String isCar;

			public boolean isIsNewRecord() {
				return isNewRecord;
			}

			public void setIsNewRecord(boolean isNewRecord) {
				this.isNewRecord = isNewRecord;
			}

			private boolean isNewRecord;
			private String mobile;
			private String name;
			/**
			 * Order count and order score are both held as text here. No arithmetic is done on
			 * them.
			 */
			private String orderNum;
			private String orderScore;
			private String remarks;
			private String sex;
			private String startDate;
			private String state;
			private String updateDate;
			/**
			 * Nested account object, null until setUser is called.
			 */
			private UserBean user;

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

			public UserBean getUser() {
				return user;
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

			public void setUser(UserBean user) {
				this.user = user;
			}

			/**
			 * Account nested under the driver. It has the same fields and accessors as AssUserBean
			 * but is a distinct type.
			 */
			public static class UserBean extends BaseBean {

				private boolean admin;
				private String createDate;

				public boolean isIsNewRecord() {
					return isNewRecord;
				}

				public void setIsNewRecord(boolean isNewRecord) {
					this.isNewRecord = isNewRecord;
				}

				private boolean isNewRecord;
				private String email;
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
				private String role;
				private String roleFlags;
				private String roleNames;
				private String sex;
				private String updateDate;
				private boolean userFlag;
				private String userType;
				private String wechatcode;

				public boolean isAdmin() {
					return admin;
				}

				public void setAdmin(boolean admin) {
					this.admin = admin;
				}

				public String getCreateDate() {
					return createDate;
				}

				public void setCreateDate(String createDate) {
					this.createDate = createDate;
				}

				public String getEmail() {
					return email;
				}

				public void setEmail(String email) {
					this.email = email;
				}

				public String getLoginDate() {
					return loginDate;
				}

				public void setLoginDate(String loginDate) {
					this.loginDate = loginDate;
				}

				public String getLoginFlag() {
					return loginFlag;
				}

				public void setLoginFlag(String loginFlag) {
					this.loginFlag = loginFlag;
				}

				public String getLoginIp() {
					return loginIp;
				}

				public void setLoginIp(String loginIp) {
					this.loginIp = loginIp;
				}

				public String getLoginName() {
					return loginName;
				}

				public void setLoginName(String loginName) {
					this.loginName = loginName;
				}

				public String getMobile() {
					return mobile;
				}

				public void setMobile(String mobile) {
					this.mobile = mobile;
				}

				public String getName() {
					return name;
				}

				public void setName(String name) {
					this.name = name;
				}

				public String getNewPassword() {
					return newPassword;
				}

				public void setNewPassword(String newPassword) {
					this.newPassword = newPassword;
				}

				public String getNo() {
					return no;
				}

				public void setNo(String no) {
					this.no = no;
				}

				public String getOfficeId() {
					return officeId;
				}

				public void setOfficeId(String officeId) {
					this.officeId = officeId;
				}

				public String getOldLoginDate() {
					return oldLoginDate;
				}

				public void setOldLoginDate(String oldLoginDate) {
					this.oldLoginDate = oldLoginDate;
				}

				public String getOldLoginIp() {
					return oldLoginIp;
				}

				public void setOldLoginIp(String oldLoginIp) {
					this.oldLoginIp = oldLoginIp;
				}

				public String getOldLoginName() {
					return oldLoginName;
				}

				public void setOldLoginName(String oldLoginName) {
					this.oldLoginName = oldLoginName;
				}

				public String getPhone() {
					return phone;
				}

				public void setPhone(String phone) {
					this.phone = phone;
				}

				public String getPhoto() {
					return photo;
				}

				public void setPhoto(String photo) {
					this.photo = photo;
				}

				public String getRemarks() {
					return remarks;
				}

				public void setRemarks(String remarks) {
					this.remarks = remarks;
				}

				public String getRole() {
					return role;
				}

				public void setRole(String role) {
					this.role = role;
				}

				public String getRoleFlags() {
					return roleFlags;
				}

				public void setRoleFlags(String roleFlags) {
					this.roleFlags = roleFlags;
				}

				public String getRoleNames() {
					return roleNames;
				}

				public void setRoleNames(String roleNames) {
					this.roleNames = roleNames;
				}

				public String getSex() {
					return sex;
				}

				public void setSex(String sex) {
					this.sex = sex;
				}

				public String getUpdateDate() {
					return updateDate;
				}

				public void setUpdateDate(String updateDate) {
					this.updateDate = updateDate;
				}

				public boolean isUserFlag() {
					return userFlag;
				}

				public void setUserFlag(boolean userFlag) {
					this.userFlag = userFlag;
				}

				public String getUserType() {
					return userType;
				}

				public void setUserType(String userType) {
					this.userType = userType;
				}

				public String getWechatcode() {
					return wechatcode;
				}

				public void setWechatcode(String wechatcode) {
					this.wechatcode = wechatcode;
				}
			}
		}
	}
}
