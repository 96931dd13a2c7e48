/*
 * Fragment base that implements BaseView by toggling the visibility of an optional loading
 * container, visible while loading and gone when done. Its onCreateView injects into mContent and
 * returns it. Subclasses such as the home feed override onCreateView entirely and inject their own
 * inflated view. getContext hands back the hosting activity, which is null while the fragment is
 * not attached.
 */
package com.zt.zeta.view.BaseFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.mvp.views.BaseView;

public abstract class BaseFragment extends BarLoadingFragment implements BaseView {

    @InjectView(R.id.loading_view_container)@Optional
    View mLoadingView;

    /**
     * Must already hold the root view when this onCreateView runs, since it is both the injection
     * source and the returned view.
     */
    protected View mContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ButterKnife.inject(this, mContent);
        return mContent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getActivity() !=null && getActivity().isFinishing()){
            return ;
        }

    }

    /**
     * Results are ignored by default; subclasses override this to consume them.
     */
    @Override
    public void onRequestComplete(BaseData data) {}

    @Override
    public void showLoading() {
        if(mLoadingView != null){
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void hideLoading() {
        if(mLoadingView != null){
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }
}
