/*
 * Shows a list of bug records as rows, one bug_list_item per record, with each row's header area
 * tinted by the record's state code. getCount follows the size of the list passed to the
 * constructor. getView inflates a row only when no recycled view is given, keeps the row's child
 * views in a HolderView set as its tag, and then fills every field from the record at that
 * position. The list is kept by reference, so the caller's later edits to it appear once the list
 * view is refreshed.
 */
package com.zt.zeta.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zt.zeta.R;
import com.zt.zeta.model.BugListModel;

import java.util.List;

public class BugManageActivityListAdapter extends BaseAdapter {
    private Context context;//运行上下文
    private List<BugListModel.DataBean> mlist; //列表数据

    /**
     * 构造器
     */
    public BugManageActivityListAdapter(Context context, List<BugListModel.DataBean> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        // The row count follows the list's current size, so an empty list shows no rows.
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
        // A null view means a new row. A recycled row already carries its HolderView as its tag,
        // so the findViewById lookups run once per row rather than on each scroll.
        if (view == null) {
            holder = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.bug_list_item, null);
            holder.number = (TextView) view.findViewById(R.id.number);
            holder.module = (TextView) view.findViewById(R.id.module);
            holder.level = (TextView) view.findViewById(R.id.level);
            holder.state = (TextView) view.findViewById(R.id.state);
            holder.director = (TextView) view.findViewById(R.id.director);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.ll_bug_bg = (LinearLayout) view.findViewById(R.id.ll_bug_bg);
            view.setTag(holder);
        } else {
            //取出保存的缓存
            holder = (HolderView) view.getTag();
        }
        // Every text is set again on each call, because a recycled row still shows the record it
        // was last bound to.
        holder.number.setText(mlist.get(position).getBug_id());
        holder.module.setText(mlist.get(position).getModule_name());
        holder.level.setText(mlist.get(position).getBug_lev());
        holder.state.setText(mlist.get(position).getState_name());
        holder.director.setText(mlist.get(position).getUser_name());
        holder.content.setText(mlist.get(position).getBug_des());

        // Codes "1", "2" and "3" pick the pink, light blue and white backgrounds. Any other code
        // sets nothing, so a reused row keeps the background of the record it showed before.
        switch (mlist.get(position).getBug_state()){
            case "1":
                holder.ll_bug_bg.setBackgroundResource(R.drawable.round_corner_top_pink);
                break;
            case "2":
                holder.ll_bug_bg.setBackgroundResource(R.drawable.round_corner_top_dan_blue);
                break;
            case "3":
                holder.ll_bug_bg.setBackgroundResource(R.drawable.round_corner_top_white);
                break;
        }
        return view;
    }

    /**
     * Caches a row's child views so that getView can refill them without looking them up again.
     */
    public class HolderView{
        private TextView number,module,level,state,director,content;
        private LinearLayout ll_bug_bg;
    }
}
