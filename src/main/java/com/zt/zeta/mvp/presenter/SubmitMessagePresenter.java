/*
 * Posts user_id and detail to message. The view gets a SubmitMessageModel carrying only code and
 * message.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.SubmitMessageModel;
import com.zt.zeta.mvp.views.BaseView;

public class SubmitMessagePresenter extends BasePresenter {
    public SubmitMessagePresenter(BaseView view) {
        super(view);
    }

    public void loadData(String user_id, String detail) {
        post("message", params("user_id", user_id, "detail", detail), SubmitMessageModel.class, "tag_submit_message");
    }
}
