package com.zt.zeta.view.Personal;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.MyNeedModel;
import com.zt.zeta.mvp.presenter.MyNeedPresenter;
import com.zt.zeta.utils.ToastUtil;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;
import com.zt.zeta.view.GlobalVar;
import com.zt.zeta.view.adapter.MyNeedActivityListAdapter;
import com.zt.zeta.view.widget.xListview.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the service applications the signed-in user has submitted.
 */
public class MyNeedActivity extends BaseStateLoadingActivity implements View.OnClickListener, XListView.IXListViewListener {
    private XListView mlistview;
    private ImageView mclose_img;
    private MyNeedPresenter mMyNeedPresenter;
    private MyNeedActivityListAdapter myNeedActivityListAdapter;
    private String user_id, token;
    private List<MyNeedModel.DataBean> mlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_need);
        ButterKnife.inject(this);
        setZetaTitle(true);
        mlistview = (XListView) findViewById(R.id.my_need_list);
        mclose_img = (ImageView) findViewById(R.id.close_img);
        mlistview.setXListViewListener(this);
        mlistview.setPullRefreshEnable(false);
        mlistview.setPullLoadEnable(false);
        mclose_img.setOnClickListener(this);
        final SharedPreferences sp = getSharedPreferences("ZetaData", Activity.MODE_PRIVATE);
        user_id = sp.getString("user_id", "");
        token = sp.getString("token", "");
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                finish();
                break;
        }
    }

    @Override
    protected void loadData() {
        if (mMyNeedPresenter == null) {
            mMyNeedPresenter = new MyNeedPresenter(this);
        }
        mMyNeedPresenter.loadData(getparams());
    }

    private Map<String, String> getparams() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("token", token);
        return map;
    }

    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        if (data instanceof MyNeedModel) {
            if (data.getCode() == 200) {
                mlist = ((MyNeedModel) data).getData();
                myNeedActivityListAdapter = new MyNeedActivityListAdapter(getContext(), mlist);
                mlistview.setAdapter(myNeedActivityListAdapter);
            } else {
                ToastUtil.showToast(data.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalVar.getRequestQueue().cancelAll("tag_my_need");
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
