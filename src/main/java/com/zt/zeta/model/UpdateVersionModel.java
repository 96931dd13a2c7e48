/*
 * Answer of UpdateVersionPresenter. Gson fills version_NO and down_load_url only from keys spelled
 * exactly that way, and data stays null when absent.
 */
package com.zt.zeta.model;

/**
 * 版本检查的回答
 */
public class UpdateVersionModel extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version_NO;
        private String down_load_url;

        public String getVersion_NO() {
            return version_NO;
        }

        public String getDown_load_url() {
            return down_load_url;
        }
    }
}
