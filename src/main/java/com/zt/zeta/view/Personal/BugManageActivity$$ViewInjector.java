/*
 * Binds the six views of a BugManageActivity to its annotated fields, and clears them again on
 * reset. inject runs only after the parent injector has bound the inherited views, and reset
 * undoes both levels in the same layered order. Each lookup goes through the ButterKnife finder.
 * The quoted field description is what appears in the error if a required view is absent or has
 * the wrong type.
 */
package com.zt.zeta.view.Personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BarStateLoadingActivity$$ViewInjector;
import com.zt.zeta.view.widget.SimpleImageView;

public class BugManageActivity$$ViewInjector<T extends BugManageActivity> extends BarStateLoadingActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Parent bindings come first, so inherited fields are set before this class's own.
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails instead of returning null when the id is missing, so every field
        // below is non-null once inject returns.
        view = finder.findRequiredView(source, R.id.close_img, "field 'close_img'");
        target.close_img = finder.castView(view, R.id.close_img, "field 'close_img'");
        view = finder.findRequiredView(source, R.id.bug_pager, "field 'bug_pager'");
        target.bug_pager = finder.castView(view, R.id.bug_pager, "field 'bug_pager'");
        view = finder.findRequiredView(source, R.id.all_bug, "field 'all_bug'");
        target.all_bug = finder.castView(view, R.id.all_bug, "field 'all_bug'");
        view = finder.findRequiredView(source, R.id.new_bug, "field 'new_bug'");
        target.new_bug = finder.castView(view, R.id.new_bug, "field 'new_bug'");
        view = finder.findRequiredView(source, R.id.not_repair_bug, "field 'not_repair_bug'");
        target.not_repair_bug = finder.castView(view, R.id.not_repair_bug, "field 'not_repair_bug'");
        view = finder.findRequiredView(source, R.id.siv_logo, "field 'siv_logo'");
        target.siv_logo = finder.castView(view, R.id.siv_logo, "field 'siv_logo'");
    }

    @Override
    public void reset(T target) {
        // Clears the inherited fields too. After reset the activity must not touch any of these
        // views.
        super.reset(target);

        target.close_img = null;
        target.bug_pager = null;
        target.all_bug = null;
        target.new_bug = null;
        target.not_repair_bug = null;
        target.siv_logo = null;
    }
}
