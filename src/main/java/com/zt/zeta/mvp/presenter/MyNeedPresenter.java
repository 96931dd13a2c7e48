/*
 * Posts the caller's map to my_needs and hands a MyNeedModel list to the view under tag_my_need.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.MyNeedModel;
import com.zt.zeta.mvp.views.BaseView;

import java.util.Map;

public class MyNeedPresenter extends BasePresenter {
    public MyNeedPresenter(BaseView view) {
        super(view);
    }

    public void loadData(Map<String, String> params) {
        post("my_needs", params, MyNeedModel.class, "tag_my_need");
    }
}
