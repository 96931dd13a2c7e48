/*
 * Shows one picture for a service type. onCreate reads type_id from the intent and requests the
 * case list. onRequestComplete loads the first entry's detail_img into the image view, and
 * onDestroy cancels the outstanding request by its tag.
 */
package com.zt.zeta.view.Seivice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.ClassicCaseModel;
import com.zt.zeta.mvp.presenter.ClassicCasePresenter;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;
import com.zt.zeta.view.GlobalVar;
import com.zt.zeta.view.widget.SimpleImageView;

public class ServiceDetialActivity extends BaseStateLoadingActivity implements View.OnClickListener {

    @InjectView(R.id.close_img)
    ImageView mclose_img;
    @InjectView(R.id.siv_pic)
    SimpleImageView siv_pic;
    private ClassicCasePresenter mClassicCasePresenter;
    /**
     * Taken from the intent's "type_id" extra before loadData runs, because the request sends it.
     */
    private String type_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_details_activity);
        ButterKnife.inject(this);
        setZetaTitle(true);
        mclose_img.setOnClickListener(this);
        type_id = getIntent().getStringExtra("type_id");
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        // The presenter is created on first use and reused after that.
        if (mClassicCasePresenter == null) {
            mClassicCasePresenter = new ClassicCasePresenter(this);
        }
        // Passes "1" as the second argument, where the case list screen passes "0".
        mClassicCasePresenter.loadData(type_id, "1");
    }


    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        if (data instanceof ClassicCaseModel) {
            // Only the first entry's detail_img is shown, and only when the code is 200 and an
            // entry came back.
            if (data.getCode() == 200 && ((ClassicCaseModel) data).getData().size() != 0) {
                siv_pic.setImageUrl(((ClassicCaseModel) data).getData().get(0).getDetail_img());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests under the same tag the case list screen uses, on the shared queue from
        // GlobalVar.
        GlobalVar.getRequestQueue().cancelAll("tag_classic_case");
    }
}
