/*
 * Base for activities whose content loads on demand. It drives an optional loading widget through
 * its loading, hidden and error states, and when the widget asks for a retry it calls the
 * subclass's loadData. The retry listener is attached in onResume and detached in onPause, so
 * retries reach the activity only while it is resumed.
 */
package com.zt.zeta.view.BaseActivity;

import android.content.Context;

import butterknife.InjectView;
import butterknife.Optional;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.mvp.views.BaseView;
import com.zt.zeta.view.widget.CustomLoadingView;

public abstract class BaseStateLoadingActivity extends BarStateLoadingActivity implements BaseView, CustomLoadingView.RetryLoadListener {

    @InjectView(R.id.custom_loading_view)@Optional
    CustomLoadingView mLoadingView;

    @Override
    protected void onResume() {
        super.onResume();
        if (mLoadingView != null) {
            mLoadingView.setOnRetryLoadListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLoadingView != null) {
            mLoadingView.setOnRetryLoadListener(null);
        }
    }

    @Override
    public void retryLoad() {
        loadData();
    }

    protected abstract void loadData();

    /**
     * Results are ignored by default; subclasses override this to consume them.
     */
    public void onRequestComplete(BaseData data) {}

    public void showLoading() {
        if(mLoadingView != null){
            mLoadingView.showLoading();
        }
    }
    public void hideLoading() {
        if(mLoadingView!=null){
            mLoadingView.hide();
        }
    }
    /**
     * There is no empty-state view here, so this does nothing.
     */
    public void showEmpty() {
    }
    public void showError() {
        if(mLoadingView!=null){
            mLoadingView.showError();
        }
    }

    /**
     * The activity itself serves as the context.
     */
    public Context getContext() {
        return this;
    }
}
