/*
 * Fills homepage news rows, one homepage_list_item per record, with an image, a title and a time
 * from each record in the list given to the constructor. getView builds a row and its HolderView
 * only when no recycled view is passed. It then sets the image from the record's art_img URL and
 * both texts on every call, so a reused row never keeps the previous record's content.
 */
package com.zt.zeta.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zt.zeta.R;
import com.zt.zeta.model.HomeModel;
import com.zt.zeta.view.widget.SimpleImageView;

import java.util.List;

public class HomepageFragmentAdapter extends BaseAdapter {
    private Context context;//运行上下文
    private List<HomeModel.DataBean> mlist; //列表数据

    public HomepageFragmentAdapter(Context context, List<HomeModel.DataBean> mlist) {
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        HolderView holder = null;
        // A recycled row brings its HolderView back through getTag, so the three lookups happen
        // only when a row is first inflated.
        if (view == null) {
            holder = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.homepage_list_item, null);
            holder.news_image = (SimpleImageView) view.findViewById(R.id.news_image);
            holder.news_text = (TextView) view.findViewById(R.id.news_text);
            holder.news_time = (TextView) view.findViewById(R.id.news_time);
            view.setTag(holder);
        } else {
            //取出保存的缓存
            holder = (HolderView) view.getTag();
        }

        holder.news_image.setImageUrl(mlist.get(position).getArt_img());
        holder.news_time.setText(mlist.get(position).getArt_time());
        holder.news_text.setText(mlist.get(position).getTitle());

        return view;
    }

    /**
     * Holds the row's image and two text views and is stored as the row's tag.
     */
    public class HolderView{
        private TextView news_text,news_time;
        private SimpleImageView news_image;
    }
}
