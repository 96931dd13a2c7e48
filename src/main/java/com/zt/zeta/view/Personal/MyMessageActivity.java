/*
 * Lets the user type a message and submit it. Tapping submit trims the text and rejects an empty
 * entry with a toast. Otherwise it sends user_id and the text through SubmitMessagePresenter. A
 * 200 response shows the server's message and closes the screen. Any other code shows the message
 * but keeps the screen open, so the text can be sent again.
 */
package com.zt.zeta.view.Personal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.SubmitMessageModel;
import com.zt.zeta.mvp.presenter.SubmitMessagePresenter;
import com.zt.zeta.utils.ToastUtil;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;

public class MyMessageActivity extends BaseStateLoadingActivity implements View.OnClickListener {


    @InjectView(R.id.close_img)
    ImageView mclose_img;
    @InjectView(R.id.et_submit)
    EditText et_submit;
    @InjectView(R.id.tv_submit)
    TextView tv_submit;

    private String user_id;
    private SubmitMessagePresenter mSubmitMessagePresenter;
    /**
     * Holds the last trimmed input. loadData reads it, so it must be set before each submit.
     */
    private String detail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_message);
        ButterKnife.inject(this);
        setZetaTitle(true);
        SharedPreferences sp = getSharedPreferences("ZetaData", MODE_PRIVATE);
        user_id = sp.getString("user_id", "");
        mclose_img.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both views and dispatches on the view id.
        switch (v.getId()) {
            case R.id.close_img:
                finish();
                break;
            case R.id.tv_submit:
                detail = et_submit.getText().toString().trim();
                // Input made only of whitespace trims to an empty string and is rejected here
                // without sending a request.
                if (detail.equals("")) {
                    ToastUtil.showToast("请输入提交内容");
                } else {
                    loadData();
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        if (mSubmitMessagePresenter == null) {
            mSubmitMessagePresenter = new SubmitMessagePresenter(this);
        }
        mSubmitMessagePresenter.loadData(user_id, detail);
    }

    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        if (data instanceof SubmitMessageModel) {
            if (data.getCode() == 200) {
                ToastUtil.showToast(data.getMessage());
                finish();
            } else {
                ToastUtil.showToast(data.getMessage());
            }
        }

    }
}
