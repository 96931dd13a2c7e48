/*
 * Binds MainActivity's four bottom-tab LinearLayouts to its fields. inject first lets the base
 * binder fill its own views, then finds each id in source and casts that view into the matching
 * field. reset clears the base fields, then nulls these four so the activity no longer holds the
 * views.
 */
package com.zt.zeta.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity$$ViewInjector;

public class MainActivity$$ViewInjector<T extends MainActivity> extends BaseStateLoadingActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent, and the quoted field name goes into that
    // error.
    view = finder.findRequiredView(source, R.id.home_homepage_title, "field 'mhomepage'");
    target.mhomepage = finder.castView(view, R.id.home_homepage_title, "field 'mhomepage'");
    view = finder.findRequiredView(source, R.id.home_service_title, "field 'mservice'");
    target.mservice = finder.castView(view, R.id.home_service_title, "field 'mservice'");
    view = finder.findRequiredView(source, R.id.home_location_title, "field 'mlocation'");
    target.mlocation = finder.castView(view, R.id.home_location_title, "field 'mlocation'");
    view = finder.findRequiredView(source, R.id.home_personal_title, "field 'mpersonal'");
    target.mpersonal = finder.castView(view, R.id.home_personal_title, "field 'mpersonal'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mhomepage = null;
    target.mservice = null;
    target.mlocation = null;
    target.mpersonal = null;
  }
}
