package com.zt.zeta.view.widget.ab.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Banner: a ViewPager of the given views that turns to the next slide every sleep time.
 */
public class AbSlidingPlayView extends LinearLayout {
    private final ViewPager mViewPager;
    private final ArrayList<View> mViews = new ArrayList<View>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AbOnItemClickListener mListener;
    private int mPlayType;
    private int mSleepTime;

    // Turns one slide and schedules the next turn; play type 1 wraps from the last to the first.
    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            int count = mViews.size();
            if (count > 0) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= count) {
                    if (mPlayType != 1) {
                        return;
                    }
                    next = 0;
                }
                mViewPager.setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, mSleepTime);
        }
    };

    public AbSlidingPlayView(Context context) {
        this(context, null);
    }

    public AbSlidingPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Appends one slide per view; a tap on a slide reports its index.
     */
    public void addViews(ArrayList<View> views) {
        for (View view : views) {
            final int index = mViews.size();
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(index);
                    }
                }
            });
            mViews.add(view);
        }
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void setPlayType(int playType) {
        mPlayType = playType;
    }

    public void setSleepTime(int sleepTime) {
        mSleepTime = sleepTime;
    }

    public void startPlay() {
        mHandler.removeCallbacks(mPlay);
        mHandler.postDelayed(mPlay, mSleepTime);
    }

    public void setOnItemClickListener(AbOnItemClickListener listener) {
        mListener = listener;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }
}
