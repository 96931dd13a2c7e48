// Stand-in for AMap's navigation SDK: plans driving routes offline from the great-circle
// distance along the given points, with a detour factor and an assumed speed per route.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    public static final int DRIVING_MULTIPLE_ROUTES = 1;

    private static final int ERROR_NO_POINT = 1;
    private static final double EARTH_RADIUS = 6371000.0;
    private static final double[] DETOUR = {1.25, 1.4, 1.6};
    private static final double[] SPEED_KMH = {35, 45, 55};

    private static AMapNavi instance;

    private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
    private HashMap<Integer, AMapNaviPath> paths = new HashMap<Integer, AMapNaviPath>();
    private int nextId = 1;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** Paths of the last successful calculation, by route id. */
    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    /** Starts planning; the result reaches the listeners later on the main looper. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
                                       List<NaviLatLng> wayPoints, int strategy) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AMapNaviListener l : new ArrayList<AMapNaviListener>(listeners)) {
                        l.onCalculateRouteFailure(ERROR_NO_POINT);
                    }
                }
            });
            return false;
        }
        List<NaviLatLng> points = new ArrayList<NaviLatLng>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        double straight = 0;
        for (int i = 1; i < points.size(); i++) {
            straight += distance(points.get(i - 1), points.get(i));
        }
        // Any strategy other than DRIVING_MULTIPLE_ROUTES gives a single route, and each route is
        // the summed great-circle distance times a fixed factor at a fixed speed. For example, 10
        // km straight gives 12,500 m and 1,286 s at 35 km/h. The AMap SDK instead plans along the
        // road network.
        int count = strategy == DRIVING_MULTIPLE_ROUTES ? DETOUR.length : 1;
        final HashMap<Integer, AMapNaviPath> result = new HashMap<Integer, AMapNaviPath>();
        final int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            double length = straight * DETOUR[i];
            double seconds = length / (SPEED_KMH[i] / 3.6);
            ids[i] = nextId++;
            result.put(ids[i], new AMapNaviPath((int) Math.round(length), (int) Math.round(seconds)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                paths = result;
                for (AMapNaviListener l : new ArrayList<AMapNaviListener>(listeners)) {
                    l.onCalculateRouteSuccess(ids);
                }
            }
        });
        return true;
    }

    private static double distance(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
