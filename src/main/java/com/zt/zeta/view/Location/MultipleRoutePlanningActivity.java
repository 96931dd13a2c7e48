/*
 * Reads start and end coordinates from the intent, asks the AMapNavi singleton for several driving
 * routes, and lists one row per route. Control is asynchronous: loadData only starts the
 * calculation. The result arrives through the listener callbacks registered in onCreate and
 * removed in onDestroy.
 */
package com.zt.zeta.view.Location;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.ButterKnife;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.zt.zeta.R;
import com.zt.zeta.utils.ToastUtil;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the driving routes from the current position to the tapped member, with length and time.
 */
public class MultipleRoutePlanningActivity extends BaseStateLoadingActivity implements View.OnClickListener, AMapNaviListener {
    private ImageView mclose_img;
    private ListView mlistview;
    private AMapNavi mAMapNavi;
    /**
     * Built once in onCreate from the intent; each loadData call reuses them.
     */
    private NaviLatLng start, end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiple_route_planning);
        ButterKnife.inject(this);
        setZetaTitle(true);
        mclose_img = (ImageView) findViewById(R.id.close_img);
        mlistview = (ListView) findViewById(R.id.route_list);
        mclose_img.setOnClickListener(this);
        // Keys match IntentUtils.startMultipleRoutePlanningActivity; a missing extra becomes
        // coordinate 0.
        start = new NaviLatLng(getIntent().getDoubleExtra("startLatitude", 0), getIntent().getDoubleExtra("startLongitude", 0));
        end = new NaviLatLng(getIntent().getDoubleExtra("endLatitude", 0), getIntent().getDoubleExtra("endLongitude", 0));
        // The singleton is tied to the application context, so the listener must be removed in
        // onDestroy or it keeps calling a finished activity.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
        loadData();
    }

    @Override
    protected void loadData() {
        // The API takes lists of start and end points. Each list holds one point here, and the
        // empty list means no waypoints.
        List<NaviLatLng> from = new ArrayList<NaviLatLng>();
        from.add(start);
        List<NaviLatLng> to = new ArrayList<NaviLatLng>();
        to.add(end);
        mAMapNavi.calculateDriveRoute(from, to, new ArrayList<NaviLatLng>(), AMapNavi.DRIVING_MULTIPLE_ROUTES);
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // RouteIds are keys into the path map, and rows keep the order in which the ids arrive.
        HashMap<Integer, AMapNaviPath> paths = mAMapNavi.getNaviPaths();
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (int id : routeIds) {
            AMapNaviPath path = paths.get(id);
            Map<String, String> row = new HashMap<String, String>();
            row.put("length", formatLength(path.getAllLength()));
            row.put("time", formatTime(path.getAllTime()));
            rows.add(row);
        }
        // SimpleAdapter copies each row's "length" and "time" values into route_length and
        // route_time.
        mlistview.setAdapter(new SimpleAdapter(this, rows, R.layout.route_list_item,
                new String[]{"length", "time"}, new int[]{R.id.route_length, R.id.route_time}));
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        ToastUtil.showToast("路线规划失败");
    }

    //850米 或 12.3公里
    private String formatLength(int metres) {
        // 850 gives "850米", 999 gives "999米", and 12345 gives "12.3公里". Exactly 1000 gives
        // "1.0公里".
        if (metres < 1000) {
            return metres + "米";
        }
        return new DecimalFormat("0.0").format(metres / 1000.0) + "公里";
    }

    //25分钟 或 1小时5分钟
    private String formatTime(int seconds) {
        // Rounds to whole minutes: 89 s gives 1 minute, and 3900 s gives 65, shown as "1小时5分钟".
        // 3570 s rounds to 60, giving "1小时0分钟".
        int minutes = Math.round(seconds / 60f);
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                // The close icon just finishes; onDestroy then detaches the navigation listener.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNavi.removeAMapNaviListener(this);
    }
}
