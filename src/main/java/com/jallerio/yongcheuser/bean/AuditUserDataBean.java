package com.jallerio.yongcheuser.bean;

import com.jallerio.yongcheuser.base.BaseBean;

import java.util.List;

/**
 * One page of registrations waiting for audit: the page number, the total count and the page's
 * items.
 */
public class AuditUserDataBean {
    public int pageNo;
    public int count;
    public List<DataBean> list;

    public int getCount() {
        return count;
    }

    public List<DataBean> getList() {
        return list;
    }

    /**
     * One registration; id is the registered user's id.
     */
    public static class DataBean extends BaseBean {
        private String name;
        private String mobile;
        private String uCompanyName;
        private String createDate;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUCompanyName() {
            return uCompanyName;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
