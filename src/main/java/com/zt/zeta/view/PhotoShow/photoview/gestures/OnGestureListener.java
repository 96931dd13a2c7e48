package com.zt.zeta.view.PhotoShow.photoview.gestures;

/**
 * A callback to be invoked when a gesture has been detected.
 * 当分发触摸事件是的返回数据
 */

public interface OnGestureListener {

    /**
     * 拖动图片
     * A callback to be invoked when a drag occur.
     * 
     * @param dx - delta of drag in x position
     * @param dy - delta of drag in y position
     */
    void onDrag(float dx, float dy);

    /**
     * 抬起手指时开始滑动
     * Callback when on fling events occurs
     * 
     * @param startX - position of the X of the touch
     * @param startY - position of the Y of the touch
     * @param velocityX - velocity in X axis
     * @param velocityY - velocity in Y axis
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * 放大或缩小图片
     * Callback when a scale occurs.
     * 
     * @param scaleFactor - scale factor of the scale. > 1 up scale. < 1 down scale.
     * @param focusX - origin of the scale in X.
     * @param focusY - origin of the scale in Y.
     */
    void onScale(float scaleFactor, float focusX, float focusY);
}
