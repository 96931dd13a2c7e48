/*
 * Binds the views of the custom-development form into a ServiceDevelopViewpagerFragment. inject
 * looks up each required id in the given source and assigns the cast view to the matching field.
 * reset nulls the same twelve fields, so the fragment holds no views after they are released. Both
 * methods call the base injector first, so the base class's own bound fields are handled before
 * these.
 */
package com.zt.zeta.view.Seivice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseFragment.BaseFragment$$ViewInjector;

public class ServiceDevelopViewpagerFragment$$ViewInjector<T extends ServiceDevelopViewpagerFragment> extends BaseFragment$$ViewInjector<T> {
  /**
   * findRequiredView fails for an id missing from the source, and castView fails when the view is
   * not of the field's type. The quoted field name is the label used in those failures.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.wechat, "field 'mwechat'");
    target.mwechat = (RelativeLayout) finder.castView(view, R.id.wechat, "field 'mwechat'");
    view = (View) finder.findRequiredView(source, R.id.ios, "field 'mios'");
    target.mios = (RelativeLayout) finder.castView(view, R.id.ios, "field 'mios'");
    view = (View) finder.findRequiredView(source, R.id.android, "field 'mandroid'");
    target.mandroid = (RelativeLayout) finder.castView(view, R.id.android, "field 'mandroid'");
    view = (View) finder.findRequiredView(source, R.id.wap, "field 'mwap'");
    target.mwap = (RelativeLayout) finder.castView(view, R.id.wap, "field 'mwap'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (EditText) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.phone_number, "field 'phone_number'");
    target.phone_number = (EditText) finder.castView(view, R.id.phone_number, "field 'phone_number'");
    view = (View) finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = (TextView) finder.castView(view, R.id.submit, "field 'submit'");
    // The form's root id is bound to linearLayout, the view the fragment scrolls to keep the
    // submit button above the keyboard.
    view = (View) finder.findRequiredView(source, R.id.root, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.root, "field 'linearLayout'");
    // The four check boxes are bound separately from the four clickable rows above them. When
    // building a submission, the fragment reads only the check boxes.
    view = (View) finder.findRequiredView(source, R.id.wechat_btn, "field 'wechat_btn'");
    target.wechat_btn = (CheckBox) finder.castView(view, R.id.wechat_btn, "field 'wechat_btn'");
    view = (View) finder.findRequiredView(source, R.id.ios_btn, "field 'ios_btn'");
    target.ios_btn = (CheckBox) finder.castView(view, R.id.ios_btn, "field 'ios_btn'");
    view = (View) finder.findRequiredView(source, R.id.android_btn, "field 'android_btn'");
    target.android_btn = (CheckBox) finder.castView(view, R.id.android_btn, "field 'android_btn'");
    view = (View) finder.findRequiredView(source, R.id.wap_btn, "field 'wap_btn'");
    target.wap_btn = (CheckBox) finder.castView(view, R.id.wap_btn, "field 'wap_btn'");
  }

  /**
   * Leaves every field assigned in inject null, so any use of them after this gives a
   * NullPointerException.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mwechat = null;
    target.mios = null;
    target.mandroid = null;
    target.mwap = null;
    target.name = null;
    target.phone_number = null;
    target.submit = null;
    target.linearLayout = null;
    target.wechat_btn = null;
    target.ios_btn = null;
    target.android_btn = null;
    target.wap_btn = null;
  }
}
