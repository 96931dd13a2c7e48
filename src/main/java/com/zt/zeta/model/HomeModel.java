/*
 * Answer of the news endpoint. HomePagePresenter parses both the feed and the about page into this
 * class. Gson maps each entry by field name, and any key the answer lacks stays null.
 */
package com.zt.zeta.model;

import java.util.List;

/**
 * 新闻列表（类型1）与关于页（类型3）
 */
public class HomeModel extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String art_time;
        private String art_img;
        private String detail_url;

        public String getTitle() {
            return title;
        }

        public String getArt_time() {
            return art_time;
        }

        public String getArt_img() {
            return art_img;
        }

        public String getDetail_url() {
            return detail_url;
        }
    }
}
