/*
 * Answer of MyNeedPresenter: a list of submitted requests, each filled by Gson by field name. All
 * four values are strings, and the list is null, not empty, when data is absent.
 */
package com.zt.zeta.model;

import java.util.List;

/**
 * 我的需求（提交过的申请）
 */
public class MyNeedModel extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String service_c_type;
        private String true_name;
        private String mobile;
        private String addtime;

        public String getService_c_type() {
            return service_c_type;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
