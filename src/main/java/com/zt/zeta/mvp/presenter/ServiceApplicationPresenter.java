/*
 * Posts the caller's application form to apply. The view gets a SubmitMessageModel with only code
 * and message.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.SubmitMessageModel;
import com.zt.zeta.mvp.views.BaseView;

import java.util.Map;

public class ServiceApplicationPresenter extends BasePresenter {
    public ServiceApplicationPresenter(BaseView view) {
        super(view);
    }

    public void loadData(Map<String, String> params) {
        post("apply", params, SubmitMessageModel.class, "tag_service_application");
    }
}
