/*
 * Extends the bar injector by binding the optional loading container as a plain View, with no
 * cast, after the bar views. On reset it nulls that field after the parent has cleared its own.
 */
package com.zt.zeta.view.BaseFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zt.zeta.R;

public class BaseFragment$$ViewInjector<T extends BaseFragment> extends BarLoadingFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.loading_view_container, null);
    target.mLoadingView = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mLoadingView = null;
  }
}
