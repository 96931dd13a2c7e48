/*
 * Posts the caller's map to bug_state. The view gets a SubmitMessageModel carrying only code and
 * message.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.SubmitMessageModel;
import com.zt.zeta.mvp.views.BaseView;

import java.util.Map;

public class BugStateSubmitPresenter extends BasePresenter {
    public BugStateSubmitPresenter(BaseView view) {
        super(view);
    }

    public void loadData(Map<String, String> params) {
        post("bug_state", params, SubmitMessageModel.class, "tag_bug_state_submit");
    }
}
