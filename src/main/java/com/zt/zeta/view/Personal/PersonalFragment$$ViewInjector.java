/*
 * Binds the ten views of PersonalFragment to their ids in the source view, after the base fragment
 * injector has bound its own fields. These are the login label, the zetadata image, the seven menu
 * rows and the date label. On reset it sets all ten back to null.
 */
package com.zt.zeta.view.Personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseFragment.BaseFragment$$ViewInjector;
import com.zt.zeta.view.widget.SimpleImageView;

public class PersonalFragment$$ViewInjector<T extends com.zt.zeta.view.Personal.PersonalFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each pair looks a view up by id and casts it to the field's declared type, and the quoted
    // text names the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.zetadata, "field 'zetadata'");
    target.zetadata = finder.castView(view, R.id.zetadata, "field 'zetadata'");
    view = finder.findRequiredView(source, R.id.myinfor, "field 'myinfor'");
    target.myinfor = finder.castView(view, R.id.myinfor, "field 'myinfor'");
    view = finder.findRequiredView(source, R.id.myneed, "field 'myneed'");
    target.myneed = finder.castView(view, R.id.myneed, "field 'myneed'");
    view = finder.findRequiredView(source, R.id.mymessage, "field 'mymessage'");
    target.mymessage = finder.castView(view, R.id.mymessage, "field 'mymessage'");
    view = finder.findRequiredView(source, R.id.set, "field 'set'");
    target.set = finder.castView(view, R.id.set, "field 'set'");
    view = finder.findRequiredView(source, R.id.work_circle, "field 'mWork_circle'");
    target.mWork_circle = finder.castView(view, R.id.work_circle, "field 'mWork_circle'");
    view = finder.findRequiredView(source, R.id.contact_customer_service, "field 'mContact_customer_service'");
    target.mContact_customer_service = finder.castView(view, R.id.contact_customer_service, "field 'mContact_customer_service'");
    view = finder.findRequiredView(source, R.id.sign_out, "field 'sign_out'");
    target.sign_out = finder.castView(view, R.id.sign_out, "field 'sign_out'");
    view = finder.findRequiredView(source, R.id.tv_zeta_date, "field 'tv_zeta_date'");
    target.tv_zeta_date = finder.castView(view, R.id.tv_zeta_date, "field 'tv_zeta_date'");
  }

  @Override public void reset(T target) {
    // The base reset runs first and then the ten fields bound here are cleared, so the fragment
    // stops holding the views it was given.
    super.reset(target);

    target.login = null;
    target.zetadata = null;
    target.myinfor = null;
    target.myneed = null;
    target.mymessage = null;
    target.set = null;
    target.mWork_circle = null;
    target.mContact_customer_service = null;
    target.sign_out = null;
    target.tv_zeta_date = null;
  }
}
