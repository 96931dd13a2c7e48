// Stand-in for the WheelView library's ArrayWheelAdapter: one centred text row per item.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private List<T> mList = new ArrayList<T>();

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(0, pad, 0, pad);
        row.setGravity(Gravity.CENTER);
        row.setText(String.valueOf(mList.get(position)));
        return row;
    }
}
