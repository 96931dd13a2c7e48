package com.zt.zeta.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zt.zeta.R;
import com.zt.zeta.model.ClassicCaseModel;
import com.zt.zeta.view.widget.SimpleImageView;

import java.util.List;

/**
 * Adapter for the classic cases of one type: picture and name per row.
 */
public class CustomDevelopShowAdapter extends BaseAdapter {
    private Context context;//运行上下文
    private List<ClassicCaseModel.DataBean> mlist; //列表数据

    public CustomDevelopShowAdapter(Context context, List<ClassicCaseModel.DataBean> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        HolderView holder = null;
        if (view == null) {
            holder = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.custom_develop_show_item, null);
            holder.case_img = (SimpleImageView) view.findViewById(R.id.case_img);
            holder.case_name = (TextView) view.findViewById(R.id.case_name);
            view.setTag(holder);
        } else {
            //取出保存的缓存
            holder = (HolderView) view.getTag();
        }
        holder.case_img.setImageUrl(mlist.get(position).getImg());
        holder.case_name.setText(mlist.get(position).getName());
        return view;
    }

    public class HolderView {
        private SimpleImageView case_img;
        private TextView case_name;
    }
}
