/*
 * Settings screen that shows the app version and the current cache size, clears the cache on
 * request and opens an about page. onCreate binds the views and fills both labels. A tap on the
 * about row calls loadData, whose presenter answers through onRequestComplete, which opens the
 * first returned entry's detail_url. The clear-cache row clears the cache, reads the size again
 * and rewrites the label.
 */
package com.zt.zeta.view.Personal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.HomeModel;
import com.zt.zeta.mvp.presenter.HomePagePresenter;
import com.zt.zeta.utils.DataCleanManager;
import com.zt.zeta.utils.IntentUtils;
import com.zt.zeta.utils.ToastUtil;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;

public class SettingActivity extends BaseStateLoadingActivity implements View.OnClickListener {

    @InjectView(R.id.close_img)
    ImageView mclose_img;
    @InjectView(R.id.about_zeta)
    RelativeLayout about_zeta;
    @InjectView(R.id.tv_version)
    TextView tv_version;
    @InjectView(R.id.rl_clear_cache)
    RelativeLayout rl_clear_cache;
    @InjectView(R.id.tv_clear_cache)
    TextView tv_clear_cache;
    private HomePagePresenter mHomePagePresenter;
    /**
     * Last cache size text read from DataCleanManager; it starts empty and is rewritten after each
     * read.
     */
    private String huancun_num = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        // Views must be bound before the listener and text calls below, which use the injected
        // fields.
        ButterKnife.inject(this);
        setZetaTitle(true);
        mclose_img.setOnClickListener(this);
        about_zeta.setOnClickListener(this);
        rl_clear_cache.setOnClickListener(this);
        // The label is the package's versionName with a "V" prefix.
        tv_version.setText("V" + getVersion());
        // A failure while sizing the cache is only printed, so the label keeps its layout text.
        try {
            huancun_num = DataCleanManager.getTotalCacheSize(this);
            tv_clear_cache.setText(huancun_num);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void loadData() {
        // The presenter is created once and reused on later taps, and each call issues a new about
        // request.
        if (mHomePagePresenter == null) {
            mHomePagePresenter = new HomePagePresenter(this);
        }
        mHomePagePresenter.loadAbout("3");
    }

    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        // Only a HomeModel with code 200 and at least one entry opens a detail page, using the
        // first entry's detail_url. Other responses get only the base handling.
        if (data instanceof HomeModel) {
            if (data.getCode() == 200 && ((HomeModel) data).getData().size() != 0) {
                IntentUtils.startNewsDetialActivity(getContext(), ((HomeModel) data).getData().get(0).getDetail_url());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                finish();
                break;
            case R.id.about_zeta:
                loadData();
                break;
            case R.id.rl_clear_cache:
                // The cache is cleared first and then sized again, so the label shows what
                // remains. If either step throws, the label update and the toast are skipped.
                try {
                    DataCleanManager.clearAllCache(this);
                    huancun_num = DataCleanManager.getTotalCacheSize(this);
                    tv_clear_cache.setText(huancun_num);
                    ToastUtil.showToast(this, "清空缓存成功！");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Looks up this package's own PackageInfo with no extra flags and returns its versionName.
     */
    private String getVersion() {

        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }

}
