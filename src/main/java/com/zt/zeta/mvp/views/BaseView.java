package com.zt.zeta.mvp.views;

import android.content.Context;

import com.zt.zeta.model.BaseData;

/**
 * What a presenter calls back on: the answer, and the loading, empty and error states.
 */
public interface BaseView {
    /**
     * Receives every parsed reply, success or not. Check getCode() and the concrete class.
     */
    void onRequestComplete(BaseData data);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    Context getContext();
}
