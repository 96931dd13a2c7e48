/*
 * Gets the phone's position once, from a last known fix or else from live updates. It then
 * requests the member list through MapPresenter and shows it with that position in a
 * LocationPageListAdapter. Nowlatlng is the shared "already located" flag between locate, the
 * listener and onLocated. OnDestroy stops location updates and cancels the "tag_map" request.
 */
package com.zt.zeta.view.Location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.amap.api.navi.model.NaviLatLng;
import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.MapModel;
import com.zt.zeta.mvp.presenter.MapPresenter;
import com.zt.zeta.utils.ToastUtil;
import com.zt.zeta.view.BaseFragment.BaseFragment;
import com.zt.zeta.view.GlobalVar;
import com.zt.zeta.view.adapter.LocationPageListAdapter;

/**
 * Members near the phone: waits for a position, then lists the members with their distance.
 */
public class LocationFragment extends BaseFragment {
    private ListView mlistview;
    private LocationManager mLocationManager;
    /**
     * Null until the first fix arrives; locate resets it.
     */
    private NaviLatLng nowlatlng;//当前位置经纬度
    private MapPresenter mMapPresenter;

    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Removing by listener drops its registrations for every provider, so a single fix
            // ends all updates.
            mLocationManager.removeUpdates(this);
            // Fixes already queued for other providers are dropped; the first one is used.
            if (nowlatlng == null) {
                onLocated(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.location_fragment, container, false);
        ButterKnife.inject(this, v);
        setZetaTitle(true);
        mlistview = (ListView) v.findViewById(R.id.location_list);
        locate();
        return v;
    }

    /**
     * Uses the last known GPS or network position, or else asks every enabled provider for one.
     */
    private void locate() {
        // Cleared so that a fix obtained by this call is accepted.
        nowlatlng = null;
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Tries GPS first, then network. A cached fix skips waiting for live updates entirely.
        Location location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            onLocated(location);
        } else {
            // GetProviders(true) returns only enabled providers. Each is registered with zero time
            // and distance so the first fix comes as soon as possible. With none enabled, no fix
            // arrives and the list stays empty.
            for (String provider : mLocationManager.getProviders(true)) {
                mLocationManager.requestLocationUpdates(provider, 0, 0, mLocationListener);
            }
        }
    }

    private void onLocated(Location location) {
        // Set before loadData, so the adapter built in onRequestComplete already has the position.
        nowlatlng = new NaviLatLng(location.getLatitude(), location.getLongitude());
        loadData();
    }

    private void loadData() {
        // Created on the first fix and reused for later loads.
        if (mMapPresenter == null) {
            mMapPresenter = new MapPresenter(this);
        }
        mMapPresenter.loadData();
    }

    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        // The view receives any BaseData, so only a MapModel is handled here.
        if (data instanceof MapModel) {
            // Any code other than 200 shows the backend's message as a toast instead of the list.
            if (data.getCode() == 200) {
                mlistview.setAdapter(new LocationPageListAdapter(getActivity(), ((MapModel) data).getData(), nowlatlng));
            } else {
                ToastUtil.showToast(data.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the listener if the fragment dies before a fix, and cancels the request by tag so
        // no answer reaches a destroyed view.
        mLocationManager.removeUpdates(mLocationListener);
        GlobalVar.getRequestQueue().cancelAll("tag_map");
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }
}
