/*
 * Shows one page of the bug list for a work item, filtered by the type given to the factory, and
 * fetches further pages on pull-up. The arguments carry type and work_id, while token and user_id
 * come from the "ZetaData" preferences. Each resume restarts at page 1 and asks the presenter for
 * data. onRequestComplete appends the results to mlist, builds the adapter for the first page, and
 * turns off loading once the last page arrives. The page counter, mlist and the adapter are state
 * shared by these callbacks.
 */
package com.zt.zeta.view.Personal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.BugListModel;
import com.zt.zeta.mvp.presenter.BugListPresenter;
import com.zt.zeta.utils.IntentUtils;
import com.zt.zeta.view.BaseFragment.BaseFragment;
import com.zt.zeta.view.GlobalVar;
import com.zt.zeta.view.adapter.BugManageActivityListAdapter;
import com.zt.zeta.view.widget.xListview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BugManageViewpagerFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {

    /**
     * These argument keys are shared by getInstance and onCreate. Changing one side alone would
     * leave the fields null.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_WORK_ID = "work_id";

    private String mType;
    private String work_id;
    /**
     * Sent unchanged as the "pagenum" parameter of every request.
     */
    private String pagenum = "10";
    /**
     * The one-based number of the next page to request. onResume resets it to 1 and onLoadMore
     * raises it.
     */
    private int page = 1;

    private String isnew, bug_state;
    @InjectView(R.id.bug_list)
    XListView bug_list;

    private String user_id, token;
    private BugListPresenter mBugListPresenter;
    private List<BugListModel.DataBean> mlist;
    BugManageActivityListAdapter bugManageActivityListAdapter;

    /**
     * Stores type and work_id in the argument bundle rather than in constructor parameters, so
     * they are still there when the system recreates the fragment.
     */
    public static BugManageViewpagerFragment getInstance(String type, String work_id) {
        BugManageViewpagerFragment fragment = new BugManageViewpagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        bundle.putString(KEY_WORK_ID, work_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString(KEY_TYPE);
            work_id = bundle.getString(KEY_WORK_ID);
        }
        // Missing entries default to empty strings, which are then sent as they are in each
        // request.
        SharedPreferences sp = getActivity().getSharedPreferences("ZetaData", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        user_id = sp.getString("user_id", "");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the first page again as a fresh list. The request starts before mlist
        // is replaced, so the response must not arrive within this call or it would find the old
        // list or null.
        page = 1;
        bug_list.setPullLoadEnable(true);
        loadData();
        mlist = new ArrayList<>();
    }

    private void loadData() {
        // Maps the type to the two filters. Type "0" sends both empty, "1" sets isnew to "1", and
        // "2" sets bug_state to "1".
        switch (mType) {
            case "0":
                isnew = "";
                bug_state = "";
                break;
            case "1":
                isnew = "1";
                bug_state = "";
                break;
            case "2":
                isnew = "";
                bug_state = "1";
                break;
        }
        // The presenter is created once and reused for every later page.
        if(mBugListPresenter == null){
            mBugListPresenter = new BugListPresenter(this);
        }
        mBugListPresenter.loadData(getparams());
    }

    /**
     * Builds the request from the current fields, so loadData must set isnew and bug_state before
     * calling it. The page goes out as its decimal string; for example, 2 becomes "2".
     */
    public Map<String, String> getparams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("page", page + "");
        params.put("pagenum", pagenum);
        params.put("isnew", isnew);
        params.put("bug_state", bug_state);
        params.put("work_id", work_id);
        params.put("user_id", user_id);
        return params;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bug_page, container, false);
        ButterKnife.inject(this, view);
        bug_list.setXListViewListener(this);
        // Pull-to-refresh is switched off, which matches the empty onRefresh below. Only pull-up
        // loading is used.
        bug_list.setPullRefreshEnable(false);
        bug_list.setPullLoadEnable(true);
        return view;
    }

    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        if (data instanceof BugListModel) {
            // Only code 200 updates the list. Other codes and other model types get nothing here
            // beyond what the parent method does.
            if (data.getCode() == 200) {
                mlist.addAll(((BugListModel) data).getData());
                // The adapter is built only for the first page. Later pages reuse it and rely on
                // mlist having been filled in place.
                if (page == 1) {
                    initView();
                }
                // With 3 pages in total, the responses for pages 1 and 2 keep loading enabled.
                // Page 3, or any response that leaves mlist empty, refreshes the list and turns
                // loading off.
                if (((BugListModel) data).getPages() != page && mlist.size() != 0) {
                    bugManageActivityListAdapter.notifyDataSetChanged();
                } else {
                    bugManageActivityListAdapter.notifyDataSetChanged();
                    bug_list.setPullLoadEnable(false);
                }
            }
        }
    }

    private void initView() {
        bugManageActivityListAdapter  = new BugManageActivityListAdapter(getContext(), mlist);
        bug_list.setAdapter(bugManageActivityListAdapter);
        bug_list.setOnItemClickListener(this);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is shifted down by one, so the row at position 1 maps to mlist entry 0.
        IntentUtils.startBugDetailsActivity(getContext(),mlist.get(position-1).getBug_id());
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // page is raised before the request so that getparams sends the next page number. The
        // response is then appended to mlist.
        page += 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests queued under "tag_bug_list" in the shared request queue held by
        // GlobalVar.
        GlobalVar.getRequestQueue().cancelAll("tag_bug_list");
    }
}
