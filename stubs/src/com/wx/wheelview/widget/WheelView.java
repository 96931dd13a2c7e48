// Stand-in for the WheelView library's WheelView: a ListView keeping one selected row, which is
// highlighted and reported to the listener.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {

    public enum Skin { Holo }

    public static class WheelViewStyle {
        public int textColor = Color.WHITE;
        public float selectedTextZoom = 1f;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private static final float TEXT_SP = 18;
    private static final int HOLO_BAND = 0xFF0277BD;

    private ArrayWheelAdapter<T> mAdapter;
    private BaseAdapter mRows;
    private List<T> mData = new ArrayList<T>();
    private Skin mSkin;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> mListener;
    private int mSelected;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    // A tap on another row selects it and reports it.
    private void init() {
        // Here the selection changes only when a row is tapped, while the library's wheel selects
        // the row scrolled to its centre.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != mSelected) {
                    mSelected = position;
                    refresh();
                    report();
                }
            }
        });
    }

    /**
     * Rows come from the given adapter and are styled here by selection.
     */
    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mAdapter = adapter;
        mRows = new BaseAdapter() {
            @Override
            public int getCount() {
                return mAdapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return mAdapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) mAdapter.getView(position, convertView, parent);
                boolean selected = position == mSelected;
                float zoom = selected ? mStyle.selectedTextZoom : 1f;
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP * zoom);
                row.setTextColor(selected ? mStyle.textColor : Color.LTGRAY);
                row.setBackgroundColor(selected && mSkin == Skin.Holo ? HOLO_BAND : Color.TRANSPARENT);
                return row;
            }
        };
        setAdapter(mRows);
    }

    public void setWheelData(List<T> list) {
        mData = list;
        mSelected = 0;
        mAdapter.setData(list);
        refresh();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        refresh();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refresh();
    }

    /**
     * Reports the current selection at once, then each change made by a tap.
     */
    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
        report();
    }

    private void refresh() {
        if (mRows != null) {
            mRows.notifyDataSetChanged();
        }
    }

    private void report() {
        if (mListener != null && mSelected < mData.size()) {
            mListener.onItemSelected(mSelected, mData.get(mSelected));
        }
    }
}
