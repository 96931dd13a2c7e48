/*
 * Lists the cases of one type and opens the pictures of a tapped case. onCreate reads type_id from
 * the intent and requests the list, and onRequestComplete fills the list and enables row clicks. A
 * row click stores that entry's id and requests its details. The detail response is split into
 * image URLs and handed to ShowPicActivity. onDestroy cancels requests under both tags.
 */
package com.zt.zeta.view.Seivice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.ClassicCaseDetailsModel;
import com.zt.zeta.model.ClassicCaseModel;
import com.zt.zeta.mvp.presenter.ClassicCaseDetailsPresenter;
import com.zt.zeta.mvp.presenter.ClassicCasePresenter;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;
import com.zt.zeta.view.GlobalVar;
import com.zt.zeta.view.PhotoShow.ShowPicActivity;
import com.zt.zeta.view.adapter.CustomDevelopShowAdapter;
import com.zt.zeta.view.widget.xListview.XListView;

import java.util.List;

public class CustomDevelopShowActivity extends BaseStateLoadingActivity implements View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener {

    @InjectView(R.id.close_img)
    ImageView mclose_img;
    @InjectView(R.id.custom_develop_show_list)
    XListView mlistview;
    private ClassicCasePresenter mClassicCasePresenter;
    private CustomDevelopShowAdapter mCustomDevelopShowAdapter;
    /**
     * Type key from the launching intent's "type_id" extra, sent with every list request.
     */
    private String type_id;
    private List<ClassicCaseModel.DataBean> mlist;
    private ClassicCaseDetailsPresenter mClassicCaseDetailsPresenter;
    /**
     * Id of the last tapped case, passed from onItemClick to getDetail.
     */
    private String id;
    private List<ClassicCaseDetailsModel.DataBean> mlist_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_develop_show);
        ButterKnife.inject(this);
        mclose_img.setOnClickListener(this);
        setZetaTitle(true);
        mlistview.setXListViewListener(this);
        // Both pull gestures are switched off, and the matching listener callbacks below are
        // empty.
        mlistview.setPullRefreshEnable(false);
        mlistview.setPullLoadEnable(false);//加载更多
        type_id = getIntent().getStringExtra("type_id");
        loadData();
    }

    @Override
    protected void loadData() {
        if (mClassicCasePresenter == null) {
            mClassicCasePresenter = new ClassicCasePresenter(this);
        }
        // The second argument is "0" here, while the service detail screen passes "1" to the same
        // presenter.
        mClassicCasePresenter.loadData(type_id, "0");
    }

    private void getDetail() {
        if (mClassicCaseDetailsPresenter == null) {
            mClassicCaseDetailsPresenter = new ClassicCaseDetailsPresenter(this);
        }
        // Reads this.id, so onItemClick must set it before this call.
        mClassicCaseDetailsPresenter.loadData("1", id);
    }

    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        if (data instanceof ClassicCaseModel) {
            if (data.getCode() == 200) {
                mlist = ((ClassicCaseModel) data).getData();
                // A new adapter is built on every successful list response, and the row click
                // listener is attached only after data exists.
                mCustomDevelopShowAdapter = new CustomDevelopShowAdapter(this, mlist);
                mlistview.setAdapter(mCustomDevelopShowAdapter);
                mlistview.setOnItemClickListener(this);
            }
        } else if (data instanceof ClassicCaseDetailsModel) {
            if (data.getCode() == 200) {
                mlist_details = ((ClassicCaseDetailsModel) data).getData();
                if (mlist_details.size() != 0) {
                    String url = ((ClassicCaseDetailsModel) data).getData().get(0).getDetail_img();
                    String[] urls = url.split(",");
                    Intent intent = new Intent(getContext(), ShowPicActivity.class);
                    Bundle b = new Bundle();
                    b.putStringArray("url", urls);
                    intent.putExtras(b);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending list and detail requests are cancelled by tag, so their responses do not reach
        // this destroyed activity.
        GlobalVar.getRequestQueue().cancelAll("tag_classic_case");
        GlobalVar.getRequestQueue().cancelAll("tag_classic_case_details");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is shifted down by one before indexing mlist, so position 1 selects
        // mlist entry 0.
        this.id = mlist.get(position - 1).getId();
        getDetail();
    }
}
