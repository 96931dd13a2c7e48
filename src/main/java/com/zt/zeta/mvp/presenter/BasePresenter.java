/*
 * Each subclass calls post with its own endpoint path, answer class and tag. Post shows loading
 * and queues a Volley form POST on GlobalVar's shared queue. When the answer arrives, it hides
 * loading and passes the Gson-parsed object to onRequestComplete. The view tells answers apart by
 * their class.
 */
package com.zt.zeta.mvp.presenter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.mvp.views.BaseView;
import com.zt.zeta.view.GlobalVar;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts a form to the backend named by the base_url setting and hands the parsed answer to the
 * view; a failed request ends in showError().
 */
public class BasePresenter {
    protected BaseView mView;

    public BasePresenter(BaseView view) {
        mView = view;
    }

    /**
     * Tag lets a caller drop the request with RequestQueue.cancelAll, as LocationFragment does
     * with "tag_map". Path is appended to base_url with no separator added.
     */
    protected <T extends BaseData> void post(String path, final Map<String, String> params,
                                             final Class<T> model, String tag) {
        mView.showLoading();
        String url = GlobalVar.getInstance().getString(R.string.base_url) + path;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mView.hideLoading();
                // Volley delivers this on the main thread, so the view can update widgets here.
                // The answer's code is not checked; each view does that.
                mView.onRequestComplete(new Gson().fromJson(response, model));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mView.hideLoading();
                // HideLoading runs before showError so the loading state never outlives a failed
                // request.
                mView.showError();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        request.setTag(tag);
        GlobalVar.getRequestQueue().add(request);
    }

    /**
     * Arguments alternate key and value: params("type", "1", "page", "2") gives {type=1, page=2}.
     * A repeated key keeps the later value, and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    protected static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }
}
