/*
 * Binds the close icon and the XListView of CustomDevelopShowActivity after the parent binder's
 * views, and nulls both fields on reset once the parent reset has run. Both lookups are required,
 * so a layout missing either id fails at inject time, with the field named in the message.
 */
package com.zt.zeta.view.Seivice;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity$$ViewInjector;
import com.zt.zeta.view.widget.xListview.XListView;

public class CustomDevelopShowActivity$$ViewInjector<T extends CustomDevelopShowActivity> extends BaseStateLoadingActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.close_img, "field 'mclose_img'");
    target.mclose_img = finder.castView(view, R.id.close_img, "field 'mclose_img'");
    view = finder.findRequiredView(source, R.id.custom_develop_show_list, "field 'mlistview'");
    target.mlistview = finder.castView(view, R.id.custom_develop_show_list, "field 'mlistview'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mclose_img = null;
    target.mlistview = null;
  }
}
