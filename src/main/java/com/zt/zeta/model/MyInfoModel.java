/*
 * Profile answer of MyInfoPresenter, held as one data object that Gson fills by field name. Type
 * and every other value arrive as strings, and data stays null when the answer lacks it.
 */
package com.zt.zeta.model;

/**
 * 我的资料
 */
public class MyInfoModel extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String user_name;
        private String user_phone;
        private String address;
        private String face_img;

        public String getType() {
            return type;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getAddress() {
            return address;
        }

        public String getFace_img() {
            return face_img;
        }
    }
}
