/*
 * Posts the caller's map to my_info and hands a MyInfoModel to the view under tag_my_info.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.MyInfoModel;
import com.zt.zeta.mvp.views.BaseView;

import java.util.Map;

public class MyInfoPresenter extends BasePresenter {
    public MyInfoPresenter(BaseView view) {
        super(view);
    }

    public void loadData(Map<String, String> params) {
        post("my_info", params, MyInfoModel.class, "tag_my_info");
    }
}
