/*
 * Binds the fragment's bug_list view from its inflated layout, on top of the parent fragment's
 * bindings, and clears it again on reset. A missing or mistyped view makes injection fail with the
 * quoted field description.
 */
package com.zt.zeta.view.Personal;

import android.view.View;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseFragment.BaseFragment$$ViewInjector;
import com.zt.zeta.view.widget.xListview.XListView;

public class BugManageViewpagerFragment$$ViewInjector<T extends BugManageViewpagerFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.bug_list, "field 'bug_list'");
        target.bug_list = finder.castView(view, R.id.bug_list, "field 'bug_list'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.bug_list = null;
    }
}
