/*
 * Posts the caller's map to bug_details and hands a BugDetailsModel to the view. The caller
 * supplies every form field; the tag tag_bug_details allows cancelling.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.BugDetailsModel;
import com.zt.zeta.mvp.views.BaseView;

import java.util.Map;

public class BugDetailsPresenter extends BasePresenter {
    public BugDetailsPresenter(BaseView view) {
        super(view);
    }

    public void loadData(Map<String, String> params) {
        post("bug_details", params, BugDetailsModel.class, "tag_bug_details");
    }
}
