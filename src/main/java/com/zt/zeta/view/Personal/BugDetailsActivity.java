/*
 * Shows one bug report and lets the user change its state. onCreate reads the bug id from the
 * launching intent and the token and user id saved under "ZetaData", then asks BugDetailsPresenter
 * for the details; onRequestComplete fills the text fields, picture and header colour from the
 * reply. Tapping the state text opens a bottom wheel dialog whose selection sets bug_state, and
 * its confirm button sends that state through BugStateSubmitPresenter. A successful submit
 * triggers loadData again so the screen shows the stored state, and onDestroy cancels both request
 * tags.
 */
package com.zt.zeta.view.Personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.BugDetailsModel;
import com.zt.zeta.model.SubmitMessageModel;
import com.zt.zeta.mvp.presenter.BugDetailsPresenter;
import com.zt.zeta.mvp.presenter.BugStateSubmitPresenter;
import com.zt.zeta.utils.DateUtils;
import com.zt.zeta.view.BaseActivity.BaseStateLoadingActivity;
import com.zt.zeta.view.GlobalVar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description bug反馈详情
 */

public class BugDetailsActivity extends BaseStateLoadingActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.close_img)
    ImageView mclose_img;
    @InjectView(R.id.bug_details)
    TextView bug_details;
    @InjectView(R.id.bug_details_text)
    TextView bug_details_text;
    @InjectView(R.id.number)
    TextView number;
    @InjectView(R.id.module)
    TextView module;
    @InjectView(R.id.level)
    TextView level;
    @InjectView(R.id.state)
    TextView mstate;
    @InjectView(R.id.director)
    TextView director;
    @InjectView(R.id.bug_time)
    TextView bug_time;
    @InjectView(R.id.siv_pic)
    ImageView siv_pic;
    @InjectView(R.id.ll_bug_bg)
    LinearLayout ll_bug_bg;

    private String bug_id;
    private String token;
    private String user_id;
    /**
     * Numeric state code sent on submit; only the wheel listener in showDialog writes it, as the
     * selected position plus one.
     */
    private String bug_state;

    /**
     * Both presenters are created on first use and reused; each is given this activity, whose
     * onRequestComplete receives their replies.
     */
    private BugDetailsPresenter mBugDetailsPresenter;
    private BugStateSubmitPresenter mBugStateSubmitPresenter;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private int screenWidth;

    //Dialog
    private AlertDialog alertDialog;
    private WheelView.WheelViewStyle mStyle;
    private int mSelectedPos;
    private String mSelectedText;
    private WheelView bugstate;
    /**
     * Same labels in the same order as createArrays; the order matters because a label's position
     * plus one becomes the state code.
     */
    private String[] bugstate_string = {"未完成", "已修改", "通过"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bug_details);
        ButterKnife.inject(this);
        // Draws the title text in bold through its Paint rather than through a bold typeface.
        bug_details.getPaint().setFakeBoldText(true);
        bug_id = getIntent().getStringExtra("bug_id");
        SharedPreferences sp = this.getSharedPreferences("ZetaData",
                Activity.MODE_PRIVATE);
        // Both default to an empty string when no login has stored them, and they must be read
        // before loadData, which copies them into the request.
        token = sp.getString("token", "");
        user_id = sp.getString("user_id", "");
        loadData();
        mstate.setOnClickListener(this);
        mclose_img.setOnClickListener(this);
    }


    @Override
    protected void loadData() {
        if (mBugDetailsPresenter == null) {
            mBugDetailsPresenter = new BugDetailsPresenter(this);
        }
        mBugDetailsPresenter.loadData(getparams());
    }

    public Map<String, String> getparams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("bug_id", bug_id);
        params.put("user_id", user_id);
        return params;
    }

    /**
     * @Description 提交bug状态
     */
    private void submit() {
        if (mBugStateSubmitPresenter == null) {
            mBugStateSubmitPresenter = new BugStateSubmitPresenter(this);
        }
        mBugStateSubmitPresenter.loadData(getStateParams());
    }
    /**
     * Same keys as getparams plus bug_state, which keeps its last wheel selection between submits.
     */
    public Map<String, String> getStateParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("bug_id", bug_id);
        params.put("user_id", user_id);
        params.put("bug_state", bug_state);
        return params;
    }
    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        // Replies are told apart by model type: details replies fill the screen, submit replies
        // only trigger a reload, and a code other than 200 leaves the screen as it was.
        if (data instanceof BugDetailsModel) {
            if (data.getCode() == 200) {
                number.setText(((BugDetailsModel) data).getData().getBug_id());
                module.setText(((BugDetailsModel) data).getData().getModule_name());
                level.setText(((BugDetailsModel) data).getData().getBug_lev());
                mstate.setText(((BugDetailsModel) data).getData().getState_name());
                director.setText(((BugDetailsModel) data).getData().getUser_name());
                bug_time.setText(DateUtils.timeStamp2Date(((BugDetailsModel) data).getData().getAdd_time(), "yyyy-MM-dd HH:mm"));
                bug_details_text.setText(((BugDetailsModel) data).getData().getBug_des());
                imageLoader.displayImage(((BugDetailsModel) data).getData().getBug_img(), siv_pic);
                // Picks the header background from the state code: "1", "2" and "3" each get their
                // own drawable, and any other value keeps the current background.
                switch (((BugDetailsModel) data).getData().getBug_state()){
                    case "1":
                        ll_bug_bg.setBackgroundResource(R.drawable.round_corner_top_pink);
                        break;
                    case "2":
                        ll_bug_bg.setBackgroundResource(R.drawable.round_corner_top_dan_blue);
                        break;
                    case "3":
                        ll_bug_bg.setBackgroundResource(R.drawable.round_corner_top_white);
                        break;
                }
            }
        } else if (data instanceof SubmitMessageModel) {
            if (data.getCode() == 200) {
                // Fetches the details again, so the state text and header colour come from the
                // server's reply rather than being changed locally.
                loadData();
            }
        }
    }

    private void initview() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(
                outMetrics);
        screenWidth = outMetrics.widthPixels;

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.state:
                showDialog();
                break;
            case R.id.close_img:
                finish();
                break;
        }
    }

    public void showDialog() {
        // A new dialog is built on every tap, so the wheel and the listeners below are attached
        // fresh each time.
        alertDialog = new AlertDialog.Builder(this, R.style.Dialog_FS).create();
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.bugstate_dialog);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
        bugstate = (WheelView) window.findViewById(R.id.mWheelView);
        bugstate.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        bugstate.setWheelData(createArrays());// 数据源
        bugstate.setSkin(WheelView.Skin.Holo); // Holo皮肤
        bugstate.setPadding(20, 0, 20, 0);
        mStyle = new WheelView.WheelViewStyle();
        mStyle.textColor = Color.WHITE;
        mStyle.selectedTextZoom = 1.2f; // 选中字体放大倍数
        bugstate.setStyle(mStyle);
        bugstate.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String text) {
                mSelectedPos = position;
                // Maps the wheel position to the state code: position 0 gives "1" and position 2
                // gives "3", matching the cases used for the header colour.
                bug_state=(position+1)+"";
                mSelectedText = text;
            }
        });

        TextView sure = (TextView) window.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses first and then submits whatever bug_state holds; if the wheel reported
                // no selection this time, the earlier value is sent.
                alertDialog.dismiss();
                submit();
            }
        });
    }
    /**
     * Builds the wheel's items; their order fixes the position-to-state mapping used in the
     * selection listener.
     */
    private ArrayList<String> createArrays() {
        ArrayList<String> list = new ArrayList<String>();

        list.add("未完成");list.add("已修改");list.add("通过");
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged for bug details and for state submit in the shared request
        // queue.
        GlobalVar.getRequestQueue().cancelAll("tag_bug_details");
        GlobalVar.getRequestQueue().cancelAll("tag_bug_state_submit");
    }
}
