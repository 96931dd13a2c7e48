/*
 * Posts the caller's map to bugs and hands one BugListModel page to the view under tag_bug_list.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.BugListModel;
import com.zt.zeta.mvp.views.BaseView;

import java.util.Map;

public class BugListPresenter extends BasePresenter {
    public BugListPresenter(BaseView view) {
        super(view);
    }

    public void loadData(Map<String, String> params) {
        post("bugs", params, BugListModel.class, "tag_bug_list");
    }
}
