/*
 * Binds the close icon (id close_img) into the mclose_img field of an AboutZetaDataActivity after
 * the base class's bindings, and clears it on reset. The lookup is required, so a layout without
 * that id fails at injection.
 */
package com.zt.zeta.view.Personal;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity$$ViewInjector;

public class AboutZetaDataActivity$$ViewInjector<T extends AboutZetaDataActivity> extends BaseStateLoadingActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.close_img, "field 'mclose_img'");
    target.mclose_img = finder.castView(view, R.id.close_img, "field 'mclose_img'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mclose_img = null;
  }
}
