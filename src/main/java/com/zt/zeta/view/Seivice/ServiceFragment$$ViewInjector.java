/*
 * Binds the service center's pager and its three tab labels into a ServiceFragment, after the base
 * injector handles the base class's fields. inject assigns each view found under its required id.
 * reset nulls the same four fields once the views are released.
 */
package com.zt.zeta.view.Seivice;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseFragment.BaseFragment$$ViewInjector;

public class ServiceFragment$$ViewInjector<T extends ServiceFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.service_viewpager, "field 'mservice_viewpager'");
    target.mservice_viewpager = (ViewPager) finder.castView(view, R.id.service_viewpager, "field 'mservice_viewpager'");
    view = (View) finder.findRequiredView(source, R.id.custom_develop, "field 'mcustom_develop'");
    target.mcustom_develop = (TextView) finder.castView(view, R.id.custom_develop, "field 'mcustom_develop'");
    view = (View) finder.findRequiredView(source, R.id.electricity_suppliers_products, "field 'melectricity_suppliers_products'");
    target.melectricity_suppliers_products = (TextView) finder.castView(view, R.id.electricity_suppliers_products, "field 'melectricity_suppliers_products'");
    // The id named Member is bound to the field Member, the label ServiceFragment marks for the
    // first page.
    view = (View) finder.findRequiredView(source, R.id.Member, "field 'Member'");
    target.Member = (TextView) finder.castView(view, R.id.Member, "field 'Member'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mservice_viewpager = null;
    target.mcustom_develop = null;
    target.melectricity_suppliers_products = null;
    target.Member = null;
  }
}
