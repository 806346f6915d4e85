/*
 * Models one dispatch record as nested beans: the applicant's UserBean, the OrderBean, the
 * CarInfoBean and the DriverBean, each reached through a getter on the outer class. Every field is
 * private with a getter and no setter, except OrderBean.isCar, which is public. Only
 * OrderBean.getCarType does more than return a field: it maps the stored car type code to a label
 * through the list held by BaseApplication.
 */
package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseApplication;
import com.jallerio.yongcheuser.base.BaseBean;

import java.util.List;

/**
 * One dispatch: the order, its applicant, the car and driver sent, and when it started.
 */
public class MyDispatchListBean extends BaseBean {

    private String orderId;
    private String startTime;
    private UserBean uUser;
    private OrderBean order;
    private CarInfoBean carInfo;
    private DriverBean driver;

    public String getOrderId() {
        return orderId;
    }

    public String getStartTime() {
        return startTime;
    }

    public UserBean getUUser() {
        return uUser;
    }

    public OrderBean getOrder() {
        return order;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public static class UserBean extends BaseBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class OrderBean extends BaseBean {
        private String carType;
        private String state;
        private String orderNo;
        private String num;
        private String goTime;
        private String backTime;
        private String byAddress;
        private String destination;
        private String reason;
        /**
         * "1" when carpooling is allowed.
         */
        public String isCar;

        /**
         * The car type's name from the application-wide list, or the stored code when none
         * matches, as MyApplyListBean.getCarType gives it.
         */
        public String getCarType() {
            // The list is fetched on every call, so the label follows whatever car types the
            // application holds at that moment. A null list goes straight to returning the code.
            List<CarTypeBeanNew> list = BaseApplication.getInstance().getCarTypes();
            if (list != null) {
                for (CarTypeBeanNew ctbn : list) {
                    // Null entries and entries with a null value are skipped, and the first match
                    // wins. A null carType never matches, so it comes back null.
                    if (ctbn != null && ctbn.getValue() != null && ctbn.getValue().equals(carType)) {
                        return ctbn.getDescription();
                    }
                }
            }
            // For example, code "2" with an entry whose value is "2" returns that entry's
            // description. With no such entry it returns "2".
            return carType;
        }

        public String getState() {
            return state;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getNum() {
            return num;
        }

        public String getGoTime() {
            return goTime;
        }

        public String getBackTime() {
            return backTime;
        }

        public String getByAddress() {
            return byAddress;
        }

        public String getDestination() {
            return destination;
        }

        public String getReason() {
            return reason;
        }
    }

    public static class CarInfoBean extends BaseBean {
        private String carPlate;
        private String name;

        public String getCarPlate() {
            return carPlate;
        }

        public String getName() {
            return name;
        }
    }

    public static class DriverBean extends BaseBean {
        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
