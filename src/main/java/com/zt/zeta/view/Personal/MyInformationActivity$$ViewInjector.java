/*
 * Binds the nine profile-screen views of a MyInformationActivity to its fields after the parent
 * injector has run, and sets them all back to null on reset. Field names do not always match the
 * view ids: close_img fills mclose_img, address fills maddress, and root fills linearLayout. Each
 * quoted description names the field, and that name is what appears in the error if a required
 * view is missing.
 */
package com.zt.zeta.view.Personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity$$ViewInjector;
import com.zt.zeta.view.widget.SimpleImageView;

public class MyInformationActivity$$ViewInjector<T extends MyInformationActivity> extends BaseStateLoadingActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Inherited views are bound first, so the parent's fields are ready before these ones.
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.close_img, "field 'mclose_img'");
        target.mclose_img = finder.castView(view, R.id.close_img, "field 'mclose_img'");
        view = finder.findRequiredView(source, R.id.address, "field 'maddress'");
        target.maddress = finder.castView(view, R.id.address, "field 'maddress'");
        // The root view is bound as a LinearLayout. castView fails at runtime if the layout
        // declares a different view type under this id.
        view = finder.findRequiredView(source, R.id.root, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.root, "field 'linearLayout'");
        view = finder.findRequiredView(source, R.id.user_type_edit, "field 'user_type_edit'");
        target.user_type_edit = finder.castView(view, R.id.user_type_edit, "field 'user_type_edit'");
        view = finder.findRequiredView(source, R.id.user_name_edit, "field 'user_name_edit'");
        target.user_name_edit = finder.castView(view, R.id.user_name_edit, "field 'user_name_edit'");
        view = finder.findRequiredView(source, R.id.connect_way_edit, "field 'connect_way_edit'");
        target.connect_way_edit = finder.castView(view, R.id.connect_way_edit, "field 'connect_way_edit'");
        view = finder.findRequiredView(source, R.id.address_edit, "field 'address_edit'");
        target.address_edit = finder.castView(view, R.id.address_edit, "field 'address_edit'");
        view = finder.findRequiredView(source, R.id.zetadata, "field 'zetadata'");
        target.zetadata = finder.castView(view, R.id.zetadata, "field 'zetadata'");
        view = finder.findRequiredView(source, R.id.siv_zetadata, "field 'siv_zetadata'");
        target.siv_zetadata = finder.castView(view, R.id.siv_zetadata, "field 'siv_zetadata'");
    }

    @Override
    public void reset(T target) {
        // The parent's fields are cleared as well, in the same layered way they were injected.
        super.reset(target);

        target.mclose_img = null;
        target.maddress = null;
        target.linearLayout = null;
        target.user_type_edit = null;
        target.user_name_edit = null;
        target.connect_way_edit = null;
        target.address_edit = null;
        target.zetadata = null;
        target.siv_zetadata = null;
    }
}
