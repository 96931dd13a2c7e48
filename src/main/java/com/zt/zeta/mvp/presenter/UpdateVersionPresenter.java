/*
 * Posts an empty form to version and hands an UpdateVersionModel to the view under
 * tag_update_version.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.UpdateVersionModel;
import com.zt.zeta.mvp.views.BaseView;

public class UpdateVersionPresenter extends BasePresenter {
    public UpdateVersionPresenter(BaseView view) {
        super(view);
    }

    public void loadData() {
        post("version", params(), UpdateVersionModel.class, "tag_update_version");
    }
}
