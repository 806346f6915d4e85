package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseResult;
import com.jallerio.yongcheuser.bean.ViolationEnquiryBean;

import java.util.ArrayList;

/**
 * Violations of one vehicle: data.status "0" when the enquiry succeeded, data.result the plate
 * (lsprefix + lsnum) and its violations.
 */
public class ViolationEnquiryResult extends BaseResult {
    public DataBean data;

    public static class DataBean {
        public String status;
        public ResultBean result;
    }

    public static class ResultBean {
        public String lsprefix;
        public String lsnum;
        public ArrayList<ViolationEnquiryBean> list;
    }
}
