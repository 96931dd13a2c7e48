/*
 * Binds five SettingActivity views by id after the parent binder has bound its own views, and
 * clears the same five fields on reset. findRequiredView looks each id up in source, and castView
 * gives the view the field's declared type. The quoted description names the field in any failure
 * message.
 */
package com.zt.zeta.view.Personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity$$ViewInjector;

public class SettingActivity$$ViewInjector<T extends SettingActivity> extends BaseStateLoadingActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so the inherited base-activity fields are set before these.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.close_img, "field 'mclose_img'");
    target.mclose_img = finder.castView(view, R.id.close_img, "field 'mclose_img'");
    view = finder.findRequiredView(source, R.id.about_zeta, "field 'about_zeta'");
    target.about_zeta = finder.castView(view, R.id.about_zeta, "field 'about_zeta'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "field 'rl_clear_cache'");
    target.rl_clear_cache = finder.castView(view, R.id.rl_clear_cache, "field 'rl_clear_cache'");
    view = finder.findRequiredView(source, R.id.tv_clear_cache, "field 'tv_clear_cache'");
    target.tv_clear_cache = finder.castView(view, R.id.tv_clear_cache, "field 'tv_clear_cache'");
  }

  /**
   * reset mirrors inject: the parent fields are cleared first, then each field set above is
   * nulled, so the activity keeps no view references.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mclose_img = null;
    target.about_zeta = null;
    target.tv_version = null;
    target.rl_clear_cache = null;
    target.tv_clear_cache = null;
  }
}
