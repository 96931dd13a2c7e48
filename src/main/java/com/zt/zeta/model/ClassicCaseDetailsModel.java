/*
 * Holds a case's detail answer as a Gson-mapped list. Only detail_img is read from each entry;
 * Gson ignores any other key.
 */
package com.zt.zeta.model;

import java.util.List;

/**
 * 案例详情；detail_img 为逗号分隔的图片地址
 */
public class ClassicCaseDetailsModel extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String detail_img;

        public String getDetail_img() {
            return detail_img;
        }
    }
}
