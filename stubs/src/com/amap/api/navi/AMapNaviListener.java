// Stand-in for AMap's navigation SDK: route planning callbacks, called on the main looper.
package com.amap.api.navi;

/**
 * Only route-planning callbacks; the SDK's listener declares many more.
 */
public interface AMapNaviListener {
    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);
}
