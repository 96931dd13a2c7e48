/*
 * Holds the answer of the cases endpoint, filled by Gson by field name. One shape serves both the
 * case list and a type's description picture, and any key an answer lacks stays null.
 */
package com.zt.zeta.model;

import java.util.List;

/**
 * 案例列表，或一个类型的介绍图
 */
public class ClassicCaseModel extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String img;
        private String detail_img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getDetail_img() {
            return detail_img;
        }
    }
}
