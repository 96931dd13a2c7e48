/*
 * Binds the close icon and the SimpleImageView of ServiceDetialActivity after the parent binder's
 * views, and nulls both on reset after the parent reset. Both lookups are required, so a layout
 * lacking either id stops the binding, with the field named in the message.
 */
package com.zt.zeta.view.Seivice;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity$$ViewInjector;
import com.zt.zeta.view.widget.SimpleImageView;

public class ServiceDetialActivity$$ViewInjector<T extends ServiceDetialActivity> extends BaseStateLoadingActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.close_img, "field 'mclose_img'");
    target.mclose_img = finder.castView(view, R.id.close_img, "field 'mclose_img'");
    view = finder.findRequiredView(source, R.id.siv_pic, "field 'siv_pic'");
    target.siv_pic = finder.castView(view, R.id.siv_pic, "field 'siv_pic'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mclose_img = null;
    target.siv_pic = null;
  }
}
