/*
 * Carries the companies in data as a list of DataBean, each giving its inherited id and its own
 * name.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseBean;
import com.jallerio.yongcheuser.base.BaseResult;

import java.util.List;

/**
 * Companies a user can register under.
 */
public class CompanyListResult extends BaseResult {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean {
        private String name;

        /**
         * id is declared in BaseBean; DataBean only adds this getter to read it.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
