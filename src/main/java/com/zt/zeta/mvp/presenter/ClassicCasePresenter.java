package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.ClassicCaseModel;
import com.zt.zeta.mvp.views.BaseView;

public class ClassicCasePresenter extends BasePresenter {
    public ClassicCasePresenter(BaseView view) {
        super(view);
    }

    /**
     * form "0" asks for the cases of the type, "1" for the type's own description picture.
     */
    public void loadData(String type_id, String form) {
        // Both forms parse as ClassicCaseModel and share one tag, so cancelling tag_classic_case
        // stops either.
        post("cases", params("type_id", type_id, "form", form), ClassicCaseModel.class, "tag_classic_case");
    }
}
