/*
 * Binds the close icon, the project list and the title text of MyProjectCenterActivity to their
 * layout views, after the parent injector has bound its own fields, and sets these three fields
 * back to null on reset.
 */
package com.zt.zeta.view.Personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity$$ViewInjector;
import com.zt.zeta.view.widget.xListview.XListView;

public class MyProjectCenterActivity$$ViewInjector<T extends com.zt.zeta.view.Personal.MyProjectCenterActivity> extends BaseStateLoadingActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base injector binds the inherited fields first, and findRequiredView fails with the
    // quoted field description if an id is absent from the source view.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.close_img, "field 'mclose_img'");
    target.mclose_img = finder.castView(view, R.id.close_img, "field 'mclose_img'");
    view = finder.findRequiredView(source, R.id.my_project_list, "field 'mlistview'");
    target.mlistview = finder.castView(view, R.id.my_project_list, "field 'mlistview'");
    view = finder.findRequiredView(source, R.id.project_center, "field 'project_center'");
    target.project_center = finder.castView(view, R.id.project_center, "field 'project_center'");
  }

  @Override public void reset(T target) {
    // After the base reset clears its own fields, only the three fields bound above are cleared
    // here.
    super.reset(target);

    target.mclose_img = null;
    target.mlistview = null;
    target.project_center = null;
  }
}
