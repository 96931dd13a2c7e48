/*
 * Project list from WorkCenterPresenter, mapped by Gson by field name. Each entry's work_id and
 * log_url match the two arguments of IntentUtils.startBugManageActivity. Bug_num, like every value
 * here, is a string.
 */
package com.zt.zeta.model;

import java.util.List;

/**
 * 项目中心的项目
 */
public class WorkCenterModel extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String work_id;
        private String log_url;
        private String work_name;
        private String work_cyle_begin;
        private String work_cyle_end;
        private String bug_num;

        public String getWork_id() {
            return work_id;
        }

        public String getLog_url() {
            return log_url;
        }

        public String getWork_name() {
            return work_name;
        }

        public String getWork_cyle_begin() {
            return work_cyle_begin;
        }

        public String getWork_cyle_end() {
            return work_cyle_end;
        }

        public String getBug_num() {
            return bug_num;
        }
    }
}
