package com.zt.zeta.view.PhotoShow;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zt.zeta.R;
import com.zt.zeta.view.widget.SimpleImageView;

/**
 * Shows the pictures of the "url" extra, one page each; a tap closes the viewer.
 */
public class ShowPicActivity extends Activity implements View.OnClickListener {
    private String[] urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_pic);
        urls = getIntent().getStringArrayExtra("url");
        ViewPager pager = (ViewPager) findViewById(R.id.pic_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleImageView image = new SimpleImageView(container.getContext());
                image.setImageUrl(urls[position]);
                image.setOnClickListener(ShowPicActivity.this);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
