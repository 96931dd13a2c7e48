/*
 * Lists map locations as rows showing a name, an address, a tag and the straight-line distance
 * from the current position given at construction. getCount caps the list at ten rows unless a
 * user id is stored. getView binds each visible row and attaches a click that opens route planning
 * from the current position to the row's coordinates. gps2m and changeDouble turn the coordinates
 * into the meter or kilometer text. Nothing here updates the current position after construction.
 */
package com.zt.zeta.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.zt.zeta.R;
import com.zt.zeta.model.MapModel;
import com.zt.zeta.utils.IntentUtils;
import com.zt.zeta.utils.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class LocationPageListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<MapModel.DataBean> mlist;
    private NaviLatLng nowlatlng;//当前位置经纬度
    /**
     * This is the equatorial radius in meters. gps2m multiplies the central angle by it, so its
     * distances come out in meters.
     */
    private final double EARTH_RADIUS = 6378137.0;// 地球半径


    public LocationPageListAdapter(Context context, List<MapModel.DataBean> mlist, NaviLatLng mnowlatlng) {
        this.mInflater = LayoutInflater.from(context);
        this.mlist = mlist;
        this.nowlatlng = mnowlatlng;
    }

    @Override
    public int getCount() {
        int size;
        // Ten or fewer records always show in full. Above ten, an empty or missing user_id in the
        // ZetaData preferences counts as logged out and limits the list to its first ten rows,
        // because the default is "". For example, 25 records with no user_id give 10 rows, and
        // with a user_id they give 25.
        if (mlist.size() <= 10) {
            size = mlist.size();
        } else if (mInflater.getContext().getSharedPreferences("ZetaData", Context.MODE_PRIVATE).getString("user_id", "").equals("")) {
            //true未登录
            size = 10;
        } else {
            //登录
            size = mlist.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.location_list_item, null);
            holder.Navigation = (TextView) convertView.findViewById(R.id.Navigation);
            holder.company_name = (TextView) convertView.findViewById(R.id.company_name);
            holder.company_location = (TextView) convertView.findViewById(R.id.company_location);
            holder.company_type = (TextView) convertView.findViewById(R.id.company_type);
            holder.distance = (TextView) convertView.findViewById(R.id.distance);
            holder.rl_daohang = (RelativeLayout) convertView.findViewById(R.id.rl_daohang);
            convertView.setTag(holder);
        } else {
            //取出保存的缓存
            holder = (ViewHolder) convertView.getTag();
        }
        holder.company_name.setText(mlist.get(position).getUser_name());
        holder.company_location.setText(mlist.get(position).getAddress());
        holder.company_type.setText(mlist.get(position).getMember_tag());
        // The listener is set again on every bind, because a recycled row would otherwise keep the
        // click for the position it showed before. The position is final so the inner class can
        // read it.
        holder.rl_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coordinates must be non-empty strings. A non-numeric value makes
                // Double.valueOf throw NumberFormatException.
                if (!mlist.get(position).getLatitude().equals("") && !mlist.get(position).getLongitude().equals("")) {
                    double startLatitude = nowlatlng.getLatitude();//当前位置经纬度
                    double startLongitude = nowlatlng.getLongitude();//当前位置经纬度
                    double endLatitude = Double.valueOf(mlist.get(position).getLatitude());//点击位置经纬度
                    double endLongitude = Double.valueOf(mlist.get(position).getLongitude());//点击位置经纬度
                    //跳转到规划路径页
                    IntentUtils.startMultipleRoutePlanningActivity(v.getContext(), startLatitude, startLongitude, endLatitude, endLongitude);
                } else {
                    ToastUtil.showToast("该地址无经纬度。无法导航");
                }
            }
        });

        // Rows without coordinates hide the distance with INVISIBLE, which keeps its space in the
        // layout.
        if (!mlist.get(position).getLatitude().equals("") && !mlist.get(position).getLongitude().equals("")) {
            holder.distance.setVisibility(View.VISIBLE);
            String str = gps2m(nowlatlng.getLatitude(), nowlatlng.getLongitude(),
                    Double.valueOf(mlist.get(position).getLatitude()),
                    Double.valueOf(mlist.get(position).getLongitude()));
            double length = Double.parseDouble(str);
            // Below 1000 m the meters show as a whole number, so 856.0 gives "856m". From 1000 up,
            // the kilometers are cut to one decimal, so 1113.0 gives 1.1 and "1.1km".
            if (length < 1000) {
                holder.distance.setText((int) length + "m");
            } else {
                holder.distance.setText(changeDouble(length / 1000) + "km");
            }
        } else {
            holder.distance.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * 计算两点间直线距离，返回距离单位为米的字符串
     *
     * @param lat_a 纬度A
     * @param lng_a 经度A
     * @param lat_b 纬度B
     * @param lng_b 经度B
     * @return distance 距离，单位为米
     */
    private String gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        // This is the haversine formula. The latitudes are converted to radians, a is their
        // difference, and b is the longitude difference in radians.
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        // This is the central angle between the two points. For example, two points 0.01 degree
        // apart in latitude on one meridian give about 1.745e-4 rad, which times EARTH_RADIUS is
        // about 1113 m.
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        distance = distance * EARTH_RADIUS;
        // Math.round returns a long, and the division by 10000 is integer division, so the
        // fraction is dropped and the result is whole meters. For example, 1113.19 becomes 1113.0
        // and the method returns "1113.0".
        distance = Math.round(distance * 10000) / 10000;
        return distance + "";
    }

    //保留一位小数
    public double changeDouble(Double dou) {
        // Formats to one decimal and parses back, so 2.345 gives 2.3 as a double. The point is
        // fixed, because parseDouble reads no locale's comma.
        NumberFormat nf = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
        return Double.parseDouble(nf.format(dou));
    }

    /**
     * Holds the row's cached child views and is stored as its tag. rl_daohang is the area that
     * carries the navigation click.
     */
    public class ViewHolder {
        public TextView company_name, company_type, company_location, distance,Navigation;
        public RelativeLayout rl_daohang;
    }
}
