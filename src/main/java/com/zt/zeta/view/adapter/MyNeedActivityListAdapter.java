/*
 * Shows request records, one my_need_list_item per record, with the service type, name, phone
 * number and submit time. getView inflates a row and its HolderView only when no recycled view is
 * passed. It then sets all four texts from the record at that position on every call, so a reused
 * row never keeps old values.
 */
package com.zt.zeta.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zt.zeta.R;
import com.zt.zeta.model.MyNeedModel;
import com.zt.zeta.utils.DateUtils;

import java.util.List;

public class MyNeedActivityListAdapter extends BaseAdapter {
    private Context context;//运行上下文
    private List<MyNeedModel.DataBean> mlist; //列表数据

    /**
     * 构造器
     */
    public MyNeedActivityListAdapter(Context context, List<MyNeedModel.DataBean> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        HolderView holder = null;
        // Views are looked up once per new row. A recycled row brings its HolderView back through
        // getTag.
        if (view == null) {
            holder = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.my_need_list_item, null);
            holder.service_type_content = (TextView) view.findViewById(R.id.service_type_content);
            holder.your_name_content = (TextView) view.findViewById(R.id.your_name_content);
            holder.phone_number_content = (TextView) view.findViewById(R.id.phone_number_content);
            holder.commit_time_content = (TextView) view.findViewById(R.id.commit_time_content);
            view.setTag(holder);
        } else {
            //取出保存的缓存
            holder = (HolderView) view.getTag();
        }
        holder.service_type_content.setText(mlist.get(position).getService_c_type());
        holder.your_name_content.setText(mlist.get(position).getTrue_name());
        holder.phone_number_content.setText(mlist.get(position).getMobile());
        // addtime is a timestamp that DateUtils turns into text with the pattern yyyy-MM-dd HH:mm,
        // that is, date, hours and minutes.
        holder.commit_time_content.setText(DateUtils.timeStamp2Date(mlist.get(position).getAddtime(), "yyyy-MM-dd HH:mm"));
        return view;
    }

    /**
     * Holds the row's four text views and is set as the row's tag, so recycled rows skip
     * findViewById.
     */
    public class HolderView{
        private TextView service_type_content,your_name_content,phone_number_content,commit_time_content;
    }
}
