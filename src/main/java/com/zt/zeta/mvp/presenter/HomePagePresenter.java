/*
 * All three methods post to the same news endpoint and differ in answer class and tag. The view
 * tells the banner by HomePagerModel, while the feed and the about page both arrive as HomeModel.
 * Separate tags let each request be cancelled alone.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.HomeModel;
import com.zt.zeta.model.HomePagerModel;
import com.zt.zeta.mvp.views.BaseView;

/**
 * News by type: "1" the feed, "2" the banner, "3" the about page.
 */
public class HomePagePresenter extends BasePresenter {
    public HomePagePresenter(BaseView view) {
        super(view);
    }

    public void loadData(String type, String page, String page_size) {
        post("news", params("type", type, "page", page, "page_size", page_size), HomeModel.class, "tag_home");
    }

    public void loadBanner(String type, String page, String page_size) {
        post("news", params("type", type, "page", page, "page_size", page_size), HomePagerModel.class, "tag_home2");
    }

    /**
     * Sends only type, with no paging fields.
     */
    public void loadAbout(String type) {
        post("news", params("type", type), HomeModel.class, "tag_about");
    }
}
