/*
 * Shows the signed-in user's work projects in a list. onCreate binds the views, turns off pull
 * refresh and load-more, reads user_id and token from the ZetaData preferences and then calls
 * loadData. loadData hands those two values to a WorkCenterPresenter, and the reply arrives in
 * onRequestComplete, which fills the list. Tapping a row opens the bug management screen for that
 * project's work id and log url, and the close icon finishes the activity.
 */
package com.zt.zeta.view.Personal;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.WorkCenterModel;
import com.zt.zeta.mvp.presenter.WorkCenterPresenter;
import com.zt.zeta.utils.IntentUtils;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;
import com.zt.zeta.view.adapter.MyProjectCenterActivityListAdapter;
import com.zt.zeta.view.widget.xListview.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyProjectCenterActivity extends BaseStateLoadingActivity implements View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.my_project_list)
     XListView mlistview;
    @InjectView(R.id.close_img)
     ImageView mclose_img;
    @InjectView(R.id.project_center)
    TextView project_center;
    private WorkCenterPresenter mWorkCenterPresenter;
    private MyProjectCenterActivityListAdapter myProjectCenterActivityListAdapter;
    private String user_id,token;
    private List<WorkCenterModel.DataBean> mlist;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_center);
        ButterKnife.inject(this);
        mclose_img.setOnClickListener(this);
        mlistview.setXListViewListener(this);
        // With pull refresh and load-more off, the list is filled by the request started in
        // loadData.
        mlistview.setPullRefreshEnable(false);
        mlistview.setPullLoadEnable(false);

        project_center.getPaint().setFakeBoldText(true);
        initview();
        // The credentials must be read before loadData because getparams sends these two fields; a
        // missing key gives an empty string, not null.
        final SharedPreferences sp=getSharedPreferences("ZetaData", Activity.MODE_PRIVATE);
        user_id=sp.getString("user_id","");
        token=sp.getString("token","");
        loadData();
    }

    private void initview() {

    }
     /**
     * 点击回调
     *
     * @param v
     */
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
        // The presenter is created on the first call and reused by every later call to loadData.
        if (mWorkCenterPresenter == null) {
            mWorkCenterPresenter = new WorkCenterPresenter(this);
        }
        mWorkCenterPresenter.loadData(getparams());
    }
    /**
     * Builds the request map with exactly the keys user_id and token; both are empty strings when
     * the preferences hold no such keys.
     */
    private Map<String, String> getparams() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("token", token);
        return map;
    }
    /**
     * The adapter and the row click listener are attached only after a WorkCenterModel with code
     * 200 arrives; on any other response the list stays empty.
     */
    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        if (data instanceof WorkCenterModel && data.getCode() == 200) {
            mlist=((WorkCenterModel) data).getData();
            myProjectCenterActivityListAdapter=new MyProjectCenterActivityListAdapter(getContext(), mlist);
            mlistview.setAdapter(myProjectCenterActivityListAdapter);
            mlistview.setOnItemClickListener(this);
        }

    }

    /**
     * 刷新监听
     */
    @Override
    public void onRefresh() {
    }

    /**
     * 加载监听
     */
    @Override
    public void onLoadMore() {
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       // The list position is one past the data index, so position 1 reads mlist.get(0); mlist is
       // set, and this listener attached, only after a successful response.
       IntentUtils.startBugManageActivity(getContext(),mlist.get(position-1).getWork_id(),mlist.get(position-1).getLog_url());
    }

}
