/*
 * Binds the optional loading widget of a BaseStateLoadingActivity after the parent injector has
 * bound its own views, and clears that field on reset once the parent has cleared its fields.
 */
package com.zt.zeta.view.BaseActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.widget.CustomLoadingView;

public class BaseStateLoadingActivity$$ViewInjector<T extends BaseStateLoadingActivity> extends BarStateLoadingActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The lookup is optional, so a layout without this view leaves mLoadingView null, and the
    // activity null-checks it on every use.
    view = finder.findOptionalView(source, R.id.custom_loading_view, null);
    target.mLoadingView = finder.<CustomLoadingView>castView(view, R.id.custom_loading_view, "field 'mLoadingView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mLoadingView = null;
  }
}
