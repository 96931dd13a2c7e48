/*
 * Adds the news list binding on top of the base fragment injector. Unlike the inherited optional
 * lookups, the list is required, so a layout without it fails at injection instead of leaving
 * mlistview null. Reset clears it after the parent fields.
 */
package com.zt.zeta.view.Homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseFragment.BaseFragment$$ViewInjector;
import com.zt.zeta.view.widget.xListview.XListView;

public class HomepageFragment$$ViewInjector<T extends HomepageFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);
        View view;

        view = finder.findRequiredView(source, R.id.home_news_list, "field 'mlistview'");
        target.mlistview =finder.<XListView>castView(view, R.id.home_news_list, "field 'mlistview'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.mlistview = null;
    }
}
