/*
 * Displays the signed-in user's profile. onCreate binds the views, installs a keyboard-aware
 * scroll on the root layout, reads user_id and token from the "ZetaData" preferences, and then
 * requests the profile through MyInfoPresenter. When a MyInfoModel with code 200 comes back,
 * onRequestComplete fills the four text fields. It then shows either the avatar image or a
 * fallback text view, depending on whether a face image URL is present. The close button finishes
 * the screen, and onDestroy cancels requests still queued under the profile tag.
 */
package com.zt.zeta.view.Personal;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.MyInfoModel;
import com.zt.zeta.mvp.presenter.MyInfoPresenter;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;
import com.zt.zeta.view.GlobalVar;
import com.zt.zeta.view.widget.SimpleImageView;

import java.util.HashMap;
import java.util.Map;

public class MyInformationActivity extends BaseStateLoadingActivity implements View.OnClickListener {

    @InjectView(R.id.close_img)
    ImageView mclose_img;
    @InjectView(R.id.address)
    TextView maddress;
    @InjectView(R.id.root)
    LinearLayout linearLayout;
    @InjectView(R.id.user_type_edit)
    TextView user_type_edit;
    @InjectView(R.id.user_name_edit)
    TextView user_name_edit;
    @InjectView(R.id.connect_way_edit)
    TextView connect_way_edit;
    @InjectView(R.id.address_edit)
    TextView address_edit;
    @InjectView(R.id.zetadata)
    TextView zetadata;
    @InjectView(R.id.siv_zetadata)
    SimpleImageView siv_zetadata;

    /**
     * Read once in onCreate. Absent preference entries become empty strings and are sent as they
     * are.
     */
    private String user_id,token;

    private MyInfoPresenter mMyInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_information);
        ButterKnife.inject(this);
        // Must run after injection, because both views have to be bound. The listener stays on the
        // root for the lifetime of the activity.
        controlKeyboardLayout(linearLayout, maddress);
        setZetaTitle(true);
        mclose_img.setOnClickListener(this);
        SharedPreferences sp = getSharedPreferences("ZetaData", MODE_PRIVATE);
        user_id = sp.getString("user_id", "");
        token = sp.getString("token", "");
        loadData();
    }


    /**
     * On every global layout pass, checks the visible window frame to decide whether the soft
     * keyboard covers part of the root. When it does, the root scrolls so that the bottom edge of
     * scrollToView lines up with the bottom of the visible area.
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                root.getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                //若不可视区域高度大于100，则键盘显示
                if (rootInvisibleHeight > 100) {
                    int[] location = new int[2];
                    //获取scrollToView在窗体的坐标
                    scrollToView.getLocationInWindow(location);
                    //计算root滚动高度，使scrollToView在可见区域
                    int srollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    // For example, a view at window y 1500 that is 100 tall, with the visible
                    // frame ending at 1200, gives a scroll of 1500 + 100 - 1200 = 400 pixels. A
                    // view that is already above the cut gives a negative offset.
                    root.scrollTo(0, srollHeight);
                } else {
                    //键盘隐藏
                    root.scrollTo(0, 0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void loadData() {
        // The presenter is created on the first call and reused after that.
        if (mMyInfoPresenter == null) {
            mMyInfoPresenter = new MyInfoPresenter(this);
        }
        mMyInfoPresenter.loadData(getparams());
    }

    /**
     * Only user_id and token are sent, and both must already be read from preferences, as onCreate
     * does.
     */
    public Map<String, String> getparams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", user_id);
        params.put("token", token);
        return params;
    }

    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        if (data instanceof MyInfoModel) {
            // Responses with any other code leave all the fields unchanged.
            if (data.getCode() == 200) {
                user_type_edit.setText(((MyInfoModel) data).getData().getType());
                user_name_edit.setText(((MyInfoModel) data).getData().getUser_name());
                connect_way_edit.setText(((MyInfoModel) data).getData().getUser_phone());
                address_edit.setText(((MyInfoModel) data).getData().getAddress());
                // An empty face_img shows the zetadata text view in place of the image. Any other
                // value is loaded as an image URL. Either way, exactly one of the two views is
                // visible afterwards.
                if (((MyInfoModel) data).getData().getFace_img().equals("")) {
                    zetadata.setVisibility(View.VISIBLE);
                    siv_zetadata.setVisibility(View.GONE);
                } else {
                    zetadata.setVisibility(View.GONE);
                    siv_zetadata.setVisibility(View.VISIBLE);
                    siv_zetadata.setImageUrl(((MyInfoModel) data).getData().getFace_img());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests queued under "tag_my_info" in the shared GlobalVar queue when the
        // screen is destroyed.
        GlobalVar.getRequestQueue().cancelAll("tag_my_info");
    }


}
