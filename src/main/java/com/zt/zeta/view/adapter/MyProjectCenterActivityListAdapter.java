/*
 * Shows project rows, one my_project_list_item per record, with a logo image, a name, the work
 * cycle and a bug count. getView creates a row and its HolderView only when no recycled view is
 * passed. It fills the image and all three texts on every call, so reused rows show the current
 * record.
 */
package com.zt.zeta.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zt.zeta.R;
import com.zt.zeta.model.WorkCenterModel;
import com.zt.zeta.utils.DateUtils;
import com.zt.zeta.view.widget.SimpleImageView;

import java.util.List;

public class MyProjectCenterActivityListAdapter extends BaseAdapter {
    private Context context;//运行上下文
    private List<WorkCenterModel.DataBean> mlist; //列表数据

    /**
     * 构造器
     */
    public MyProjectCenterActivityListAdapter(Context context, List<WorkCenterModel.DataBean> mlist) {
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
        // Inflation and lookups happen only for new rows. Recycled rows return their HolderView
        // through getTag.
        if (view == null) {
            holder = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.my_project_list_item, null);
            holder.project_logo = (SimpleImageView) view.findViewById(R.id.project_logo);
            holder.service_type = (TextView) view.findViewById(R.id.service_type);
            holder.cycle_time = (TextView) view.findViewById(R.id.cycle_time);
            holder.bug_number = (TextView) view.findViewById(R.id.bug_number);
            view.setTag(holder);
        } else {
            //取出保存的缓存
            holder = (HolderView) view.getTag();
        }

        holder.project_logo.setImageUrl(mlist.get(position).getLog_url());
        holder.service_type.setText(mlist.get(position).getWork_name());
        // Both cycle timestamps are formatted by DateUtils as yyyy.MM.dd and joined with a hyphen,
        // giving text in the form yyyy.MM.dd-yyyy.MM.dd.
        String st = DateUtils.timeStamp2Date(mlist.get(position).getWork_cyle_begin(), "yyyy.MM.dd");
        String et = DateUtils.timeStamp2Date(mlist.get(position).getWork_cyle_end(), "yyyy.MM.dd");
        holder.cycle_time.setText(st + "-" + et);
        // The bug count gets the 个 counter suffix, so a count of 3 shows as "3个".
        holder.bug_number.setText(mlist.get(position).getBug_num() + "个");

        return view;
    }

    /**
     * Holds the row's child views and is set as the row's tag, so recycled rows skip findViewById.
     */
    public class HolderView{
        private TextView service_type,cycle_time,bug_number;
        private SimpleImageView project_logo;
    }
}
