package com.zt.zeta.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.zt.zeta.utils.image.BitmapManager;

/**
 * ImageView that loads its picture from a URL through BitmapManager.
 */
public class SimpleImageView extends ImageView {
    private ImageLoader.ImageContainer mContainer;

    public SimpleImageView(Context context) {
        super(context);
    }

    public SimpleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the loaded bitmap; a failed load leaves the current image in place.
     */
    public void setImageUrl(String url) {
        // A recycled list row drops its earlier request so an old picture cannot land late.
        if (mContainer != null) {
            mContainer.cancelRequest();
        }
        mContainer = BitmapManager.showImg(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
}
