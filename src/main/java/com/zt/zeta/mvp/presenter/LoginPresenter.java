/*
 * Posts the caller's login form to login and hands the LoginModel, token included, to the view.
 */
package com.zt.zeta.mvp.presenter;

import com.zt.zeta.model.LoginModel;
import com.zt.zeta.mvp.views.BaseView;

import java.util.Map;

public class LoginPresenter extends BasePresenter {
    public LoginPresenter(BaseView view) {
        super(view);
    }

    public void loadData(Map<String, String> params) {
        post("login", params, LoginModel.class, "tag_login");
    }
}
