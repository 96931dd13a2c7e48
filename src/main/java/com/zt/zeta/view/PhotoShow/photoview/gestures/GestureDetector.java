package com.zt.zeta.view.PhotoShow.photoview.gestures;

import android.view.MotionEvent;

/**
 * Interface definition for a callback to be invoked when a view is touched.
 * 识别手势的接口
 */

public interface GestureDetector {

    /**
     * 输出触摸屏事件
     */
    boolean onTouchEvent(MotionEvent ev);

    /**
     * 判断是否在改变大小
     */
    boolean isScaling();

    /**
     * 添加识别手势事件
     */
    void setOnGestureListener(OnGestureListener listener);
}
