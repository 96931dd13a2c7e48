/*
 * Carries one bug's full details. Gson fills data, code and message from the JSON answer by field
 * name, so each field must keep the backend's exact key spelling; a renamed field stays null.
 */
package com.zt.zeta.model;

/**
 * bug 详情
 */
public class BugDetailsModel extends BaseData {
    /**
     * A single object, not a list. It stays null when the answer has no data key, so check code
     * before reading it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * No setters: only Gson writes these fields, through reflection.
     */
    public static class DataBean {
        private String bug_id;
        private String module_name;
        private String bug_lev;
        private String state_name;
        private String user_name;
        private String add_time;
        private String bug_des;
        private String bug_img;
        private String bug_state;

        public String getBug_id() {
            return bug_id;
        }

        public String getModule_name() {
            return module_name;
        }

        public String getBug_lev() {
            return bug_lev;
        }

        public String getState_name() {
            return state_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getBug_des() {
            return bug_des;
        }

        public String getBug_img() {
            return bug_img;
        }

        public String getBug_state() {
            return bug_state;
        }
    }
}
