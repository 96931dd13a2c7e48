/*
 * Builds the home screen list and routes both requests through one lazily created
 * HomePagePresenter. Its answers arrive in onRequestComplete and are told apart by model type. A
 * banner answer inflates and fills the slide-show header, then triggers the news request. Each
 * news answer appends to mlist, creates the adapter on page one and refreshes it afterwards.
 * onLoadMore advances page and reuses loadData, so page and mlist are the state that links these
 * calls.
 */
package com.zt.zeta.view.Homepage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.HomeModel;
import com.zt.zeta.model.HomePagerModel;
import com.zt.zeta.mvp.presenter.HomePagePresenter;
import com.zt.zeta.utils.IntentUtils;
import com.zt.zeta.utils.ToastUtil;
import com.zt.zeta.view.BaseFragment.BaseFragment;
import com.zt.zeta.view.GlobalVar;
import com.zt.zeta.view.adapter.HomepageFragmentAdapter;
import com.zt.zeta.view.widget.SimpleImageView;
import com.zt.zeta.view.widget.ab.view.AbOnItemClickListener;
import com.zt.zeta.view.widget.ab.view.AbSlidingPlayView;
import com.zt.zeta.view.widget.xListview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home feed: a slide-show header is loaded first (loadBanner), and only after it arrives is the
 * paged news list (loadData) requested.
 */
public class HomepageFragment extends BaseFragment implements XListView.IXListViewListener {
    @InjectView(R.id.home_news_list)
    XListView mlistview;

    /**
     * Created on first use by either loadBanner or loadData, so both requests share one presenter
     * that reports back to this fragment.
     */
    private HomePagePresenter mHomePagePresenter;
    HomepageFragmentAdapter homepageFragmentAdapter;
    /**
     * News items across all loaded pages; created when the banner answer arrives and appended to
     * by each news answer.
     */
    private List<HomeModel.DataBean>mlist;
    /**
     * Slide-show entries from the banner answer, read both to build the pages and to resolve a
     * tapped slide's detail link.
     */
    private List<HomePagerModel.DataBean>mlist_pager;
    private AbSlidingPlayView viewPager;
    private ArrayList<View> allListView;
    /**
     * Page number sent with each request. It starts at 1, rises by one per load-more, and is also
     * sent with the banner request.
     */
    private int page=1;
    /**
     * Number of items asked for per page, sent with both requests.
     */
    private int page_size=5;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.homepage_fragment, container, false);
        ButterKnife.inject(this, v);
        setZetaTitle(true);
        mlistview.setXListViewListener(this);
        // Both pull gestures start off; load-more is turned on only once a news page brings items.
        mlistview.setPullRefreshEnable(false);
        mlistview.setPullLoadEnable(false);
        // Only the banner is requested here; the news list waits for its answer.
        loadBanner();
        mlistview. setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // the list has two header views before the news items
                IntentUtils.startNewsDetialActivity(getActivity(), mlist.get(position-2).getDetail_url());
            }

        });
        return v;
    }
    private void initview() {
        viewPager.setPlayType(1);
        viewPager.setSleepTime(3000);
        initViewPager();
    }

    protected void loadData() {
        if (mHomePagePresenter == null) {
            mHomePagePresenter = new HomePagePresenter(this);
        }
        // Page and page size go as decimal strings; for example, page 2 with size 5 sends "2" and
        // "5".
        mHomePagePresenter.loadData("1",""+page,""+page_size);
    }
    protected void loadBanner() {
        if (mHomePagePresenter == null) {
            mHomePagePresenter = new HomePagePresenter(this);
        }
        mHomePagePresenter.loadBanner("2",""+page,""+page_size);
    }
    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        // Both requests answer here, so the model type tells which one came back. A code other
        // than 200 only shows the server message.
        if(data instanceof HomeModel){
            if(data.getCode()== 200){
                mlist.addAll(((HomeModel)data).getData());
                // The adapter is created only for page one; later pages append to mlist and just
                // notify the existing adapter.
                if(page==1){
                    initxlist();
                }
                // Load-more is offered while a page brings items, and turned off once one comes back
                // empty.
                if(((HomeModel)data).getData().size()==0){
                    homepageFragmentAdapter.notifyDataSetChanged();
                    mlistview.setPullLoadEnable(false);
                }else {
                    homepageFragmentAdapter. notifyDataSetChanged();
                    mlistview.setPullLoadEnable(true);
                }

            }else{

                ToastUtil.showToast(data.getMessage());
            }
        }else if(data instanceof HomePagerModel){
            if(data.getCode()== 200){
                mlist_pager= ((HomePagerModel)data).getData();
                LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view_top = inflater.inflate(R.layout.home_fragment_top, null);
                viewPager=(AbSlidingPlayView)view_top. findViewById(R.id.news_slidingplay);
                // The header is added here, before initxlist sets the adapter, so it sits above
                // the news items.
                mlistview.addHeaderView(view_top);
                initview();
                loadData();
                mlist=new ArrayList<HomeModel.DataBean>();
            }else{

                ToastUtil.showToast(data.getMessage());
            }
        }
    }



    private void initxlist() {
        homepageFragmentAdapter=new HomepageFragmentAdapter(getActivity(),mlist);
        mlistview.setAdapter(homepageFragmentAdapter);

    }




    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued requests under these two tags when the fragment is destroyed.
        GlobalVar.getRequestQueue().cancelAll("tag_home");
        GlobalVar.getRequestQueue().cancelAll("tag_home2");
    }

    @Override
    public void onRefresh() {


    }

    @Override
    public void onLoadMore() {
        // For example, after the first page one load-more sends page 2. If that page comes back
        // empty, load-more is switched off but page stays at 2.
        page++;
        loadData();
    }

    private void initViewPager() {
        // Discards any earlier slide views so a repeat call starts from an empty list.
        if(allListView != null) {
            allListView.clear();
            allListView = null;
        }
        allListView = new ArrayList<View>();
        // One slide per banner entry, each showing that entry's image; an empty banner list adds
        // no slides.
        for (int i = 0; i < mlist_pager.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.homepage_slidingplay_item, null);
            SimpleImageView imageView = (SimpleImageView) view.findViewById(R.id.pic_item);
            imageView.setImageUrl(mlist_pager.get(i).getArt_img());
            allListView.add(view);
        }
        viewPager.addViews(allListView);
        viewPager.startPlay();
        // A tapped slide position indexes mlist_pager directly, so slide order must match entry
        // order.
        viewPager.setOnItemClickListener(new AbOnItemClickListener() {
            @Override
            public void onClick(int position) {
                IntentUtils.startNewsDetialActivity(getActivity(), mlist_pager.get(position).getDetail_url());
            }

        });

    }
}
