/*
 * Binds the close image and web view of a NewsDetialActivity after the inherited loading-widget
 * binding, and clears both on reset after the parent. Both lookups are required, so a layout
 * missing either view fails at injection, and the error names the field.
 */
package com.zt.zeta.view.Homepage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity$$ViewInjector;

public class NewsDetialActivity$$ViewInjector<T extends NewsDetialActivity> extends BaseStateLoadingActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.close_img, "field 'mclose_img'");
        target.mclose_img = finder.<ImageView>castView(view, R.id.close_img, "field 'mclose_img'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.<WebView>castView(view, R.id.webView, "field 'webView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.mclose_img = null;
        target.webView = null;
    }
}
