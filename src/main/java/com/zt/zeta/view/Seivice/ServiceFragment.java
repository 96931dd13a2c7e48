/*
 * Hosts the service center as a ViewPager holding three child fragments, with three text labels
 * above it acting as tabs. initview builds the pages, attaches the adapter through the child
 * fragment manager, and wires a tap on each label to the matching page. When a page is selected,
 * TabOnPageChangeListener clears every label and marks the one for that index, so the labels'
 * selected state follows the pager.
 */
package com.zt.zeta.view.Seivice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseFragment.BaseFragment;
import com.zt.zeta.view.adapter.ServicePagerFgAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseFragment {
    @InjectView(R.id.service_viewpager)
    ViewPager mservice_viewpager;//整个服务中心的ViewPager
    @InjectView(R.id.custom_develop)
    TextView mcustom_develop;//自定义开发
    @InjectView(R.id.electricity_suppliers_products)
    TextView melectricity_suppliers_products;//电商货源
    @InjectView(R.id.Member)
    TextView Member;//会员名称

    private List<Fragment> fragmentList;
    private ServiceDevelopViewpagerFragment mDevelopFragment;//服务申请页面
    private ServiceProductViewpagerFragment mProductFragment;//电商货源页面
    private ServiceMemberFragment mMemberFragment;//会员名称页面

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.seivicepage_fragment, container, false);
        ButterKnife.inject(this, rootView);
        initview();
        return rootView;
    }

    private void initview() {
        //添加ViewPager的fragment
        fragmentList = new ArrayList<>();
        mDevelopFragment = new ServiceDevelopViewpagerFragment();
        mProductFragment = new ServiceProductViewpagerFragment();
        mMemberFragment = new ServiceMemberFragment();
        // The add order sets the page indexes the tabs use: 0 is the member page, 1 the
        // development form and 2 the product page.
        fragmentList.add(mMemberFragment);
        fragmentList.add(mDevelopFragment);
        fragmentList.add(mProductFragment);
        // With getChildFragmentManager, the pages are managed by this fragment rather than by the
        // activity.
        mservice_viewpager.setAdapter(new ServicePagerFgAdapter(getChildFragmentManager(), fragmentList));
        mservice_viewpager.setCurrentItem(0);
        // Marked directly because the page listener is attached only after setCurrentItem(0), so
        // no page-selected call marks the first tab.
        Member.setSelected(true);
        mservice_viewpager.setOnPageChangeListener(new TabOnPageChangeListener());
        //点击事件
        Member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving to a different page triggers onPageSelected, which clears the other
                // labels; the tapped label is also marked here.
                mservice_viewpager.setCurrentItem(0);
                Member.setSelected(true);
            }
        });
        mcustom_develop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mservice_viewpager.setCurrentItem(1);
                mcustom_develop.setSelected(true);
            }
        });
        melectricity_suppliers_products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mservice_viewpager.setCurrentItem(2);
                melectricity_suppliers_products.setSelected(true);
            }
        });
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    /**
     * Used before marking a label, so at most one label shows as selected.
     */
    private void resetTextView() {
        Member.setSelected(false);
        mcustom_develop.setSelected(false);
        melectricity_suppliers_products.setSelected(false);
    }

    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Clears all three labels first. A position outside 0 to 2 would leave none selected.
            resetTextView();
            switch (position) {
                case 0:
                    Member.setSelected(true);
                    break;
                case 1:
                    mcustom_develop.setSelected(true);
                    break;
                case 2:
                    melectricity_suppliers_products.setSelected(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
