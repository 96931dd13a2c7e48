package com.zt.zeta.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Opaque cover over the content showing a loading state or a tap-to-retry error state.
 */
public class CustomLoadingView extends FrameLayout {

    public interface RetryLoadListener {
        void retryLoad();
    }

    private RetryLoadListener mListener;
    private ProgressBar mProgress;
    private TextView mText;
    private boolean mError;

    public CustomLoadingView(Context context) {
        super(context);
        init(context);
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        mProgress = new ProgressBar(context);
        mText = new TextView(context);
        mText.setTextColor(Color.DKGRAY);
        box.addView(mProgress);
        box.addView(mText);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Always clickable so taps never reach the covered content; only the error state retries.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mError && mListener != null) {
                    mListener.retryLoad();
                }
            }
        });
        setState(false);
    }

    private void setState(boolean error) {
        mError = error;
        mProgress.setVisibility(error ? GONE : VISIBLE);
        mText.setText(error ? "加载失败，点击重试" : "加载中...");
    }

    public void setOnRetryLoadListener(RetryLoadListener listener) {
        mListener = listener;
    }

    public void showLoading() {
        setState(false);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showError() {
        setState(true);
        setVisibility(VISIBLE);
    }
}
