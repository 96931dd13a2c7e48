/*
 * Loads images through one shared Volley ImageLoader. showImg swaps an empty or null URL for a
 * fixed placeholder string, then passes it and the listener to the loader. The loader is built on
 * first use from the global request queue and bitmap cache.
 */
package com.zt.zeta.utils.image;

import android.text.TextUtils;

import com.android.volley.toolbox.ImageLoader;
import com.zt.zeta.view.GlobalVar;

public class BitmapManager {
    private static BitmapManager manager = new BitmapManager();

    public static BitmapManager getInstance() {
        return manager;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one becomes the placeholder
     * string.
     */
    private static String handleIfUrlIsNull(String url) {
        if (TextUtils.isEmpty(url)) {
            return "default_img_url_null";
        } else {
            return url;
        }
    }

    public static ImageLoader.ImageContainer showImg(String url,
                                                     ImageLoader.ImageListener imageListener) {
        String mUrl = handleIfUrlIsNull(url);
        return getInstance().getImageLoader().get(mUrl, imageListener);
    }

    private BitmapManager() {}

    private ImageLoader mImageLoader;

    private ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(GlobalVar.getRequestQueue(),
                    GlobalVar.getBitmapCache());
        }
        return mImageLoader;
    }

}
