/*
 * Posts type and id to case_details and hands a ClassicCaseDetailsModel to the view. Null
 * arguments go into the form map as null values.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.ClassicCaseDetailsModel;
import com.zt.zeta.mvp.views.BaseView;

public class ClassicCaseDetailsPresenter extends BasePresenter {
    public ClassicCaseDetailsPresenter(BaseView view) {
        super(view);
    }

    public void loadData(String type, String id) {
        post("case_details", params("type", type, "id", id), ClassicCaseDetailsModel.class, "tag_classic_case_details");
    }
}
