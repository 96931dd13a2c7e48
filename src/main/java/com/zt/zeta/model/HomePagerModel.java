/*
 * Banner answer from the same news endpoint, parsed by HomePagePresenter.loadBanner. Each entry
 * keeps only the picture and its link; Gson ignores other keys.
 */
package com.zt.zeta.model;

import java.util.List;

/**
 * 首页轮播图（类型2）
 */
public class HomePagerModel extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String art_img;
        private String detail_url;

        public String getArt_img() {
            return art_img;
        }

        public String getDetail_url() {
            return detail_url;
        }
    }
}
