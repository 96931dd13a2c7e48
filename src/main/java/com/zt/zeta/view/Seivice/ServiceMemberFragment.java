/*
 * Collects a name and phone number for a membership-type service request, and shows a case's
 * detail image when one of three tiles is tapped. onCreateView binds the views, reads the stored
 * user id, wires the click listeners and two text watchers, and adds a layout listener that
 * scrolls the root so the submit button stays above the soft keyboard. On submit, onClick copies
 * the inputs and the chosen type into fields, and loadData sends them through getparams to
 * ServiceApplicationPresenter, so those fields must be set before loadData runs. A tile tap sets
 * type_id and calls geturl, which asks ClassicCasePresenter for that case. onRequestComplete tells
 * the two kinds of result apart by model class.
 */
package com.zt.zeta.view.Seivice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zt.zeta.R;
import com.zt.zeta.model.BaseData;
import com.zt.zeta.model.ClassicCaseModel;
import com.zt.zeta.model.SubmitMessageModel;
import com.zt.zeta.mvp.presenter.ClassicCasePresenter;
import com.zt.zeta.mvp.presenter.ServiceApplicationPresenter;
import com.zt.zeta.utils.LoginUtils;
import com.zt.zeta.utils.ToastUtil;
import com.zt.zeta.view.BaseFragment.BaseFragment;
import com.zt.zeta.view.GlobalVar;
import com.zt.zeta.view.PhotoShow.ShowPicActivity;

import java.util.HashMap;
import java.util.Map;

public class ServiceMemberFragment extends BaseFragment implements  View.OnClickListener{
    /**
     * Tappable case tiles; in onClick each one sets type_id to 1, 2 or 3 and requests that case's
     * image.
     */
    @InjectView(R.id.wechat)RelativeLayout mwechat;
    @InjectView(R.id.ios)RelativeLayout mios;
    @InjectView(R.id.android)RelativeLayout mandroid;

    @InjectView(R.id.name)    EditText name;//姓名
    @InjectView(R.id.phone_number)  EditText phone_number;//电话号码
    @InjectView(R.id.submit)  TextView submit;//提交

    @InjectView(R.id.root) LinearLayout linearLayout;

    /**
     * These buttons decide service_c_type at submit and are tested in the order wechat, ios,
     * android, so the first checked one wins.
     */
    @InjectView(R.id.wechat_btn) RadioButton wechat_btn;
    @InjectView(R.id.ios_btn) RadioButton ios_btn;
    @InjectView(R.id.android_btn) RadioButton android_btn;


    private ClassicCasePresenter mClassicCasePresenter;
    /**
     * Whether each input holds text; each watcher updates its own flag and then reads both flags
     * to pick the submit background.
     */
    private boolean text_name=false;
    private boolean text_phone=false;
    /**
     * Case id sent by geturl; every click path in onClick overwrites it before calling geturl.
     */
    private String type_id="0";
    private String user_id;
    /**
     * Copied from the inputs in onClick and read by getparams; they stay null until the first
     * submit tap passes the empty check.
     */
    private String true_name;//真实姓名
    private String mobile;//手机号码
    private String service_c_type;//会员类型


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.member_page, container, false);
        ButterKnife.inject(this, view);
        // Must follow ButterKnife.inject, because linearLayout and submit are only bound after
        // injection.
        controlKeyboardLayout(linearLayout, submit);//动态监听软键盘是否打开
        SharedPreferences sharedPreferences =getActivity().getSharedPreferences("ZetaData", Context.MODE_PRIVATE);
        // Read each time the view is created and sent as user_id with every submit.
        user_id = sharedPreferences.getString("user_id", "");
        mwechat.setOnClickListener(this);
        mios.setOnClickListener(this);
        mandroid.setOnClickListener(this);

        submit.setOnClickListener(this);
        name.addTextChangedListener(nameWatcher);//输入监听
        phone_number.addTextChangedListener(phoneWatcher);
        return view;
    }


    private ServiceApplicationPresenter mServiceApplicationPresenter;

    /**
     * 加载数据
     */
    private void loadData() {
        // Created on the first submit and reused for every later one.
        if (mServiceApplicationPresenter == null) {
            mServiceApplicationPresenter = new ServiceApplicationPresenter(this);
        }
        mServiceApplicationPresenter.loadData(getparams());
    }

    public Map<String, String> getparams() {
        Map<String, String> params = new HashMap();
        // Keys are the request field names; values are whatever onClick stored just before
        // loadData.
        params.put("true_name", true_name);
        params.put("mobile", mobile);
        params.put("service_c_type", service_c_type);
        params.put("user_id", user_id);
        return params;
    }
    // 请求所选案例的详情图片
    private void geturl(){
        // Created on the first tile tap and reused afterwards.
        if (mClassicCasePresenter == null) {
            mClassicCasePresenter = new ClassicCasePresenter(this);
        }
        // Sends the selected case id together with a fixed second argument of "1".
        mClassicCasePresenter.loadData(type_id,"1");
    }

    @Override
    public void onRequestComplete(BaseData data) {
        super.onRequestComplete(data);
        if (data instanceof  SubmitMessageModel){
            // On code 200 both inputs are cleared, which fires both watchers and returns the
            // button to shape_button_circle; any other code only shows the returned message.
            if (data.getCode() == 200) {
                ToastUtil.showToast(data.getMessage());
                phone_number.setText("");
                name.setText("");
            }else {
                ToastUtil.showToast(data.getMessage());
            }
        }

        if (data instanceof  ClassicCaseModel){
                if (data.getCode() == 200 && ((ClassicCaseModel) data).getData().size() != 0) {
                    // Only the first entry's detail image is shown; an empty data list opens nothing.
                    String[] url = new String[]{((ClassicCaseModel) data).getData().get(0).getDetail_img()};
                    // The single url travels as a String array under the key "url" in the intent
                    // extras.
                    Intent intent = new Intent(getContext(), ShowPicActivity.class);
                    Bundle b = new Bundle();
                    b.putStringArray("url", url);
                    intent.putExtras(b);
                    startActivity(intent);
                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests on the shared GlobalVar queue that carry either tag.
        GlobalVar.getRequestQueue().cancelAll("tag_service_application");
        GlobalVar.getRequestQueue().cancelAll("tag_classic_case");
    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }
    //文字监听
    private TextWatcher nameWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Example: name "A" with an empty phone sets text_name true but keeps
            // shape_button_circle; only when both flags are true does the button take the click
            // style.
            if (s.length() > 0) {//根据文字输入来改变控件背景样色
                text_name = true;
            } else {
                text_name = false;
            }
            if (text_name == true && text_phone == true ) {
                submit.setBackgroundResource(R.drawable.shape_button_circle_click);

            } else {
                submit.setBackgroundResource(R.drawable.shape_button_circle);
            }

        }
    };
    //手机输入监听
    private TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Only checks that the field is non-empty; the phone format is checked by LoginUtils
            // at submit time.
            if (s.length() > 0) {//根据文字输入来改变控件背景样色
                text_phone = true;
            } else {
                text_phone = false;
            }
            if (text_name == true && text_phone == true ) {
                submit.setBackgroundResource(R.drawable.shape_button_circle_click);

            } else {
                submit.setBackgroundResource(R.drawable.shape_button_circle);
            }

        }
    };

    /**
     * Kept so that onDestroyView removes the same listener instance that controlKeyboardLayout
     * added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    public void onDestroyView() {
        // The keyboard watcher is kept by the window, so it is taken off with this view.
        linearLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        super.onDestroyView();
    }

    /**
     * 动态监听软键盘高度
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Runs on every global layout pass, so the scroll is recomputed each time
                        // the keyboard opens or closes.
                        Rect rect = new Rect();
                        // 获取root在窗体的可视区域
                        root.getWindowVisibleDisplayFrame(rect);
                        // 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                        int rootInvisibleHeight = root.getRootView()
                                .getHeight() - rect.bottom;
                        // 若不可视区域高度大于100，则键盘显示
                        if (rootInvisibleHeight > 100) {
                            int[] location = new int[2];
                            // 获取scrollToView在窗体的坐标
                            scrollToView.getLocationInWindow(location);
                            // 计算root滚动高度，使scrollToView在可见区域的底部
                            int srollHeight = (location[1] + scrollToView.getHeight())
                                    - rect.bottom;
                            // Example: root view height 1920 and visible bottom 1200 give 720
                            // hidden, so this branch runs; submit at window y 1300 with height 100
                            // gives 1300 + 100 - 1200 = 200, scrolling root up 200 px so the
                            // button's bottom meets the visible edge.
                            root.scrollTo(0, srollHeight);
                        } else {
                            // 键盘隐藏
                            root.scrollTo(0, 0);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

        // Tile ids map to case ids 1, 2 and 3.
        switch (v.getId()) {
            case R.id.wechat:
                type_id="1";
                geturl();
                break;
            case R.id.ios:
                type_id="2";
                geturl();
                break;
            case R.id.android:
                type_id="3";
                geturl();
                break;
            case R.id.submit:
                true_name = name.getText().toString();
                mobile = phone_number.getText().toString();

                // Checks run in order: both fields non-empty, then phone format, then a checked
                // button; the first failure shows its toast and nothing is sent.
                if (!TextUtils.isEmpty(true_name) && !TextUtils.isEmpty(mobile)) {
                    if (LoginUtils.isPhoneNumberValid(mobile)) {
                        // service_c_type uses the same codes 1, 2 and 3 as the tiles' type_id.
                        if (wechat_btn.isChecked()){
                            service_c_type = "1";
                            loadData();
                        }else if (ios_btn.isChecked()){
                            service_c_type = "2";
                            loadData();
                        }else if (android_btn.isChecked()){
                            service_c_type = "3";
                            loadData();
                        }else {
                            ToastUtil.showToast("请至少选择一个会员类型");
                        }


                    } else {
                        ToastUtil.showToast("请输入正确的手机号码");
                    }
                } else {
                    ToastUtil.showToast("请输入真实姓名和电话");
                }
                break;
        }
    }
}
