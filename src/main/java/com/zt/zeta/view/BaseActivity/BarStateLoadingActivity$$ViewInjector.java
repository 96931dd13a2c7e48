/*
 * Binds the four title-bar views of a BarStateLoadingActivity by id, and reset clears them again.
 * Each lookup is optional, so a layout lacking an id leaves that field null instead of failing.
 * The quoted string names the field in ButterKnife's error if the view has the wrong type.
 */
package com.zt.zeta.view.BaseActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.zt.zeta.R;

public class BarStateLoadingActivity$$ViewInjector<T extends BarStateLoadingActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.page_title_view, null);
        target.mPageTitleView = finder.castView(view, R.id.page_title_view, "field 'mPageTitleView'");
        view = finder.findOptionalView(source, R.id.back, null);
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        view = finder.findOptionalView(source, R.id.zeta, null);
        target.zeta = finder.castView(view, R.id.zeta, "field 'zeta'");
        view = finder.findOptionalView(source, R.id.data, null);
        target.data = finder.castView(view, R.id.data, "field 'data'");
    }

    @Override
    public void reset(T target) {
        // Dropping the references lets the views be freed along with their layout.
        target.mPageTitleView = null;
        target.mBack = null;
        target.zeta = null;
        target.data = null;
    }
}
