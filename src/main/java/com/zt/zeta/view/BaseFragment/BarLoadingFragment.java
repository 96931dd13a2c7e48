/*
 * Fragment base that owns an optional title bar. setBrandTitle shows a string resource as the page
 * title and hides the back area, and setZetaTitle renders the two title texts in fake bold. The
 * views are bound by injection, so both methods must run after it, or they find null fields and
 * change nothing.
 */
package com.zt.zeta.view.BaseFragment;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.zt.zeta.R;

public class BarLoadingFragment extends Fragment {
    @InjectView(R.id.page_title_view)@Optional
    TextView mPageTitleView;
    @InjectView(R.id.back)@Optional
    RelativeLayout mBack;
    @InjectView(R.id.zeta)@Optional
    TextView zeta;
    @InjectView(R.id.data)@Optional
    TextView data;

    protected void setBrandTitle(@StringRes int resId) {
        if(mPageTitleView!=null){
            mPageTitleView.setText(getString(resId));
        }
        if(mBack!=null){
            mBack.setVisibility(View.GONE);
        }
    }

    protected void setZetaTitle(boolean iszetaTitle){
        if(zeta!=null && iszetaTitle){
            zeta.getPaint().setFakeBoldText(true);
            data.getPaint().setFakeBoldText(true);
        }
    }
}
