/*
 * Login answer parsed by LoginPresenter; Gson fills the single data object by field name. Every
 * value, member_type included, arrives as a string, and data stays null when the answer has none,
 * so check code first.
 */
package com.zt.zeta.model;

/**
 * 登录的回答
 */
public class LoginModel extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String user_name;
        private String face_img;
        private String token;
        private String member_type;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getFace_img() {
            return face_img;
        }

        public String getToken() {
            return token;
        }

        public String getMember_type() {
            return member_type;
        }
    }
}
