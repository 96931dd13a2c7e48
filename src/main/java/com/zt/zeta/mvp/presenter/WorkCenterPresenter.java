/*
 * Posts the caller's map to works and hands a WorkCenterModel project list to the view under
 * tag_work_center.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.WorkCenterModel;
import com.zt.zeta.mvp.views.BaseView;

import java.util.Map;

public class WorkCenterPresenter extends BasePresenter {
    public WorkCenterPresenter(BaseView view) {
        super(view);
    }

    public void loadData(Map<String, String> params) {
        post("works", params, WorkCenterModel.class, "tag_work_center");
    }
}
