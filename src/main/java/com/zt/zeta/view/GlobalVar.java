/*
 * Instance and the request queue are set in onCreate, so getInstance and getRequestQueue return
 * null until the Application has been created. Presenters and ToastUtil rely on both. The picture
 * cache is built on the first getBitmapCache call and lives as long as the process.
 */
package com.zt.zeta.view;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: holds the one Volley queue and the in-memory picture cache, and sets up
 * Universal Image Loader.
 */
public class GlobalVar extends Application {
    private static GlobalVar instance;
    private static RequestQueue mRequestQueue;
    private static ImageLoader.ImageCache mBitmapCache;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so anything reached from onCreate can already use getInstance.
        instance = this;
        mRequestQueue = Volley.newRequestQueue(this);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .init(ImageLoaderConfiguration.createDefault(this));
    }

    public static GlobalVar getInstance() {
        return instance;
    }

    public static RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public static ImageLoader.ImageCache getBitmapCache() {
        if (mBitmapCache == null) {
            // Capacity is counted in bytes because sizeOf returns getByteCount: 4 * 1024 * 1024 =
            // 4194304 bytes. One 1000x1000 ARGB_8888 bitmap (4,000,000 bytes) nearly fills it, and
            // older entries are evicted first.
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
            // Adapts the LruCache to Volley's ImageCache interface, keyed by the picture's url.
            mBitmapCache = new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            };
        }
        return mBitmapCache;
    }
}
