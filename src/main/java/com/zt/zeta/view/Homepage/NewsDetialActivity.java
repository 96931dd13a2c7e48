/*
 * Shows a web page whose address comes from the launching intent's "url" extra, in a WebView with
 * JavaScript on, single-column layout and overview mode; tapping the close image finishes the
 * activity.
 */
package com.zt.zeta.view.Homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;

public class NewsDetialActivity extends BaseStateLoadingActivity implements View.OnClickListener {
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.close_img)
    ImageView mclose_img;
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detial_activity);
        // Injection must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.inject(this);
        setZetaTitle(true);
        Intent intent=getIntent();
        // getExtras() is read directly, so the activity expects to be started with extras that
        // hold the url.
        url= intent.getExtras().getString("url");
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        mclose_img.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Only the close image registers this listener, so any click closes the activity.
        finish();
    }
}
