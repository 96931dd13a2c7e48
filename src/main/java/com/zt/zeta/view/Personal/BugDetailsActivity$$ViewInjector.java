/*
 * Binds the bug details screen's eleven views into a BugDetailsActivity after the base class's
 * bindings, from the close icon and text fields to the picture and the header layout. Each view is
 * looked up with findRequiredView and then cast to the field's declared type, so a missing id or a
 * view of the wrong type fails during injection. reset runs the base reset and then nulls the same
 * eleven fields, so that set must be kept in step with inject whenever a view is added or removed.
 */
package com.zt.zeta.view.Personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity$$ViewInjector;

public class BugDetailsActivity$$ViewInjector<T extends BugDetailsActivity> extends BaseStateLoadingActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.close_img, "field 'mclose_img'");
    target.mclose_img = finder.castView(view, R.id.close_img, "field 'mclose_img'");
    view = finder.findRequiredView(source, R.id.bug_details, "field 'bug_details'");
    target.bug_details = finder.castView(view, R.id.bug_details, "field 'bug_details'");
    view = finder.findRequiredView(source, R.id.bug_details_text, "field 'bug_details_text'");
    target.bug_details_text = finder.castView(view, R.id.bug_details_text, "field 'bug_details_text'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.module, "field 'module'");
    target.module = finder.castView(view, R.id.module, "field 'module'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    // The view with id state goes into the field mstate, which the activity uses both to show the
    // state name and as the tap target that opens the state picker.
    view = finder.findRequiredView(source, R.id.state, "field 'mstate'");
    target.mstate = finder.castView(view, R.id.state, "field 'mstate'");
    view = finder.findRequiredView(source, R.id.director, "field 'director'");
    target.director = finder.castView(view, R.id.director, "field 'director'");
    view = finder.findRequiredView(source, R.id.bug_time, "field 'bug_time'");
    target.bug_time = finder.castView(view, R.id.bug_time, "field 'bug_time'");
    view = finder.findRequiredView(source, R.id.siv_pic, "field 'siv_pic'");
    target.siv_pic = finder.castView(view, R.id.siv_pic, "field 'siv_pic'");
    view = finder.findRequiredView(source, R.id.ll_bug_bg, "field 'll_bug_bg'");
    target.ll_bug_bg = finder.castView(view, R.id.ll_bug_bg, "field 'll_bug_bg'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mclose_img = null;
    target.bug_details = null;
    target.bug_details_text = null;
    target.number = null;
    target.module = null;
    target.level = null;
    target.mstate = null;
    target.director = null;
    target.bug_time = null;
    target.siv_pic = null;
    target.ll_bug_bg = null;
  }
}
