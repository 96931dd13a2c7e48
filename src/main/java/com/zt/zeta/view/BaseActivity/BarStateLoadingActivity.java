/*
 * Holds the optional title-bar views that ButterKnife injects when a subclass calls
 * ButterKnife.inject. Subclasses call setZetaTitle afterwards to style the bar.
 */
package com.zt.zeta.view.BaseActivity;

import android.support.v4.app.FragmentActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.zt.zeta.R;

/**
 * Base activity for the title bar; every bar view is optional, as in BarLoadingFragment.
 */
public class BarStateLoadingActivity extends FragmentActivity {
    @InjectView(R.id.page_title_view)@Optional
    TextView mPageTitleView;
    @InjectView(R.id.back)@Optional
    RelativeLayout mBack;
    @InjectView(R.id.zeta)@Optional
    TextView zeta;
    @InjectView(R.id.data)@Optional
    TextView data;

    /**
     * Nothing happens when the layout has no zeta view or iszetaTitle is false. Otherwise both
     * zeta and data get fake-bold text.
     */
    protected void setZetaTitle(boolean iszetaTitle) {
        if (zeta != null && iszetaTitle) {
            zeta.getPaint().setFakeBoldText(true);
            data.getPaint().setFakeBoldText(true);
        }
    }
}
