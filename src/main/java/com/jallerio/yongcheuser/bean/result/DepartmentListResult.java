/*
 * Carries one company's departments in data as a list of DataBean, each a BaseBean with a
 * read-only name.
 */
package com.jallerio.yongcheuser.bean.result;

import com.jallerio.yongcheuser.base.BaseBean;
import com.jallerio.yongcheuser.base.BaseResult;

import java.util.List;

/**
 * Departments of one company.
 */
public class DepartmentListResult extends BaseResult {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike CompanyListResult.DataBean, it adds no getter for id.
     */
    public static class DataBean extends BaseBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
