/*
 * Runs the login screen: onCreate inflates the layout, injects the views and listens for taps on
 * the close icon and the login button. A login tap checks the inputs; if they pass, loadData sends
 * the typed user name and password through a lazily created LoginPresenter. The result comes back
 * in onRequestComplete, which on code 200 saves the returned user fields under the "ZetaData"
 * preferences and closes the screen, while any other code only shows the server's message.
 * onDestroy cancels queued requests tagged "tag_login".
 */
package com.zt.zeta.view.Login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.LoginModel;
import com.zt.zeta.mvp.presenter.LoginPresenter;
import com.zt.zeta.utils.ToastUtil;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;
import com.zt.zeta.view.GlobalVar;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 登录
 */
public class LoginActivity extends BaseStateLoadingActivity implements
        View.OnClickListener {

    private LoginPresenter mLoginPresenter;

    @InjectView(R.id.close_img)
    ImageView close_img;
    @InjectView(R.id.user_name_edit)
    TextView user_name_edit;
    @InjectView(R.id.password)
    TextView password;
    @InjectView(R.id.tv_login)
    TextView tv_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.inject(this);
        close_img.setOnClickListener(this);
        tv_login.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // The presenter is built once with this activity, which receives its results in
        // onRequestComplete, and is reused for later attempts.
        if (mLoginPresenter == null) {
            mLoginPresenter = new LoginPresenter(this);
        }
        mLoginPresenter.loadData(getparams());
    }

    /**
     * Reads the fields at call time, so each attempt sends whatever is typed when the button is
     * pressed.
     */
    public Map<String, String> getparams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_name", user_name_edit.getText().toString());
        params.put("password", password.getText().toString());
        return params;
    }

    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        // Only login results are handled here; other model types get just the base class's
        // handling above.
        if (data instanceof LoginModel) {
            if (data.getCode() == 200) {
                ToastUtil.showToast(data.getMessage());
                SharedPreferences mySharedPreferences = getSharedPreferences("ZetaData",
                        Activity.MODE_PRIVATE);
                //实例化SharedPreferences.Editor对象
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.putString("user_id", ((LoginModel) data).getData().getUser_id());
                editor.putString("user_name", ((LoginModel) data).getData().getUser_name());
                editor.putString("face_img", ((LoginModel) data).getData().getFace_img());
                editor.putString("token", ((LoginModel) data).getData().getToken());
                editor.putString("member_type", ((LoginModel) data).getData().getMember_type());
                // commit writes synchronously, so the token and user id are stored before finish
                // closes the screen and other screens read "ZetaData".
                editor.commit();
                finish();
            } else {
                ToastUtil.showToast(data.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                finish();
                break;
            case R.id.tv_login:
                // Empty fields are checked first, then length: a 5-character password passes the
                // first test but gets the minimum-length message, so no request is sent.
                if (TextUtils.isEmpty(user_name_edit.getText()) || TextUtils.isEmpty(password.getText())) {
                    ToastUtil.showToast(this, "请输入用户名或密码！");
                } else if (password.getText().length() < 6) {
                    ToastUtil.showToast(this, "密码至少6位！");
                } else {
                    loadData();
                }
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalVar.getRequestQueue().cancelAll("tag_login");
    }

}
