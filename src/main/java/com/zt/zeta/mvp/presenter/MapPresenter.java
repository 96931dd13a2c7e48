/*
 * Posts an empty form to members and hands a MapModel to the view. LocationFragment cancels it by
 * tag_map.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.MapModel;
import com.zt.zeta.mvp.views.BaseView;

public class MapPresenter extends BasePresenter {
    public MapPresenter(BaseView view) {
        super(view);
    }

    public void loadData() {
        post("members", params(), MapModel.class, "tag_map");
    }
}
