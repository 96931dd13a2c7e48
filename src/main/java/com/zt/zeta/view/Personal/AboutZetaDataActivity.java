/*
 * Shows a static screen built from the news_detial_activity layout with the top bar turned off;
 * loadData does nothing, so no request is made. Only the close icon gets the click listener, and
 * the click it delivers simply finishes the activity.
 */
package com.zt.zeta.view.Personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;

/*
 * 关于zetadata
 */
public class AboutZetaDataActivity extends BaseStateLoadingActivity implements
        View.OnClickListener{

    @InjectView(R.id.close_img)
    ImageView mclose_img;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detial_activity);
        ButterKnife.inject(this);
        setZetaTitle(true);//隐藏顶部布局
        mclose_img.setOnClickListener(this);
    }
    @Override
    protected void loadData() {

    }
    @Override
    public void onClick(View v) {
        finish();
    }
}
