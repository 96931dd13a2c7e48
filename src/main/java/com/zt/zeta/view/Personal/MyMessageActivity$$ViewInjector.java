/*
 * Binds the close image, the message EditText and the submit TextView of a MyMessageActivity after
 * the parent's views, and nulls them on reset. The close_img id fills the field mclose_img. A
 * missing view makes injection fail with the quoted field description.
 */
package com.zt.zeta.view.Personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity$$ViewInjector;

public class MyMessageActivity$$ViewInjector<T extends MyMessageActivity> extends BaseStateLoadingActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.close_img, "field 'mclose_img'");
        target.mclose_img = finder.castView(view, R.id.close_img, "field 'mclose_img'");
        view = finder.findRequiredView(source, R.id.et_submit, "field 'et_submit'");
        target.et_submit = finder.castView(view, R.id.et_submit, "field 'et_submit'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    }

    @Override
    public void reset(T target) {
        // The parent's fields are cleared too, matching the layered inject.
        super.reset(target);

        target.mclose_img = null;
        target.et_submit = null;
        target.tv_submit = null;
    }
}
