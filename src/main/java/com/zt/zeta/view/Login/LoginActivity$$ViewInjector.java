/*
 * Binds the login screen's close icon, user-name field, password field and login button into a
 * LoginActivity after the base class's own bindings, and nulls them again on reset. Each lookup
 * uses findRequiredView, so a layout that lacks any of these ids fails during injection instead of
 * leaving a null field.
 */
package com.zt.zeta.view.Login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity$$ViewInjector;

public class LoginActivity$$ViewInjector<T extends LoginActivity> extends BaseStateLoadingActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.close_img, "field 'close_img'");
    target.close_img = finder.castView(view, R.id.close_img, "field 'close_img'");
    view = finder.findRequiredView(source, R.id.user_name_edit, "field 'user_name_edit'");
    target.user_name_edit = finder.castView(view, R.id.user_name_edit, "field 'user_name_edit'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Runs after the base reset, so every field this injector set is released once the views are
    // torn down.
    target.close_img = null;
    target.user_name_edit = null;
    target.password = null;
    target.tv_login = null;
  }
}
